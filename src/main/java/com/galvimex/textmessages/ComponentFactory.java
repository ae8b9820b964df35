/*
 * Generic supplier whose get() result depends on kind: only kind 17 builds something new, and any
 * other kind hands back target unchanged.
 */
package com.galvimex.textmessages;

import android.content.Context;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * kind picks the role of target. 17: target is the Application and get() builds the application
 * component. 10: target is the ScheduledFutureWrapper a scheduled task completes. 21: target is
 * the screen's DisplayMetrics. A view model's holder keeps the creation extras of its activity in
 * extras.
 */
public final class ComponentFactory implements ValueGetter {
    public final Object target;
    public final int kind;
    /**
     * Mutable and not set by the constructor, so it stays null until assigned.
     */
    public CreationExtras extras;

    public ComponentFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Each call builds a new component; ApplicationComponentManager keeps the first one.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 17:
                // Casts target to a Context, wraps it in an AssetFdLoaderFactory with the argument
                // 0, and builds a new component over it.
                return new CallEndAlarmComponent(new AssetFdLoaderFactory((Context) this.target, 0));
            default:
                // Kinds 10 and 21, and any other value, return target itself.
                return this.target;
        }
    }
}
