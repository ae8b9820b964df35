/*
 * Each get call builds a new RetainedLifecycle. Listeners collected on it run when
 * dispatchOnCleared is called.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides the lifecycle of a retained component: listeners added to it run when the component is
 * cleared with the activity's view models.
 */
public final class ServiceModule implements Provider {
    @Override
    public Object get() {
        return new RetainedLifecycle();
    }

    /** Lifecycle of one retained component. */
    public static final class RetainedLifecycle {
        public final List listeners = new ArrayList();
        public boolean cleared;

        public void addOnClearedListener(Runnable listener) {
            // Once cleared, adding a listener throws instead of queueing one that would never run.
            if (cleared) {
                throw new IllegalStateException("There was a race between the call to add/remove an OnClearedListener and onCleared.");
            }
            listeners.add(listener);
        }

        public void dispatchOnCleared() {
            // Set before the loop, so a listener that tries to add another during dispatch gets
            // the exception.
            cleared = true;
            for (Object listener : listeners) {
                ((Runnable) listener).run();
            }
        }
    }
}
