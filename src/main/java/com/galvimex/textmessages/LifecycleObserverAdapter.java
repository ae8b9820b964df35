/*
 * Lifecycle observer that reacts only to ON_DESTROY. It detaches itself from the lifecycle of the
 * owner given at construction, not from the source of the event.
 */
package com.galvimex.textmessages;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observer an owner adds to its own lifecycle; it takes itself off once the owner is destroyed,
 * so the lifecycle keeps no reference to it afterwards.
 */
public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final LifecycleOwner owner;

    public LifecycleObserverAdapter(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removal through the stored owner assumes the observer was added to that owner's
            // lifecycle.
            owner.getLifecycle().removeObserver(this);
        }
    }
}
