/*
 * Supplies a lazily created value from the owner's target, which must be a Context. Kind 7 opens
 * the private shared preferences file named CallEndFinalDemo.
 */
package com.galvimex.textmessages;

import android.content.Context;

/**
 * Initializer of a LazyValue that reads from the context held by its owner. kind 7: the app's
 * shared preferences (CallEndFinalDemo) of a context PreferencesHolder.
 */
public final class ContextInitializer implements ValueSupplier {
    public final PreferencesHolder owner;
    public final int kind;

    public ContextInitializer(PreferencesHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
                return ((Context) owner.target).getSharedPreferences("CallEndFinalDemo", Context.MODE_PRIVATE);
            default:
                // Any other kind fails as soon as the value is first requested, not when the
                // initializer is constructed.
                throw new IllegalStateException("No value for kind " + kind);
        }
    }
}
