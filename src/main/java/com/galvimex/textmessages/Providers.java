/*
 * Caches a delegate's result with double-checked locking: the first get calls the delegate under
 * the lock, stores the result and drops the delegate, and later calls return the stored value
 * without locking.
 */
package com.galvimex.textmessages;

/**
 * Scoping of providers: a provider wrapped here is asked once, and its instance is returned from
 * then on.
 */
public final class Providers implements Provider {
    /**
     * A private sentinel for "not yet computed", so a null result from the delegate is cached too
     * rather than causing another call.
     */
    private static final Object UNSET = new Object();

    private volatile Provider delegate;
    private volatile Object instance = UNSET;

    private Providers(Provider delegate) {
        this.delegate = delegate;
    }

    /**
     * A provider that is already scoped is returned as it is.
     */
    public static Provider provider(Provider delegate) {
        if (delegate instanceof Providers) {
            return delegate;
        }
        return new Providers(delegate);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                // Checked again under the lock: a thread that waited here finds the value already
                // set and does not call the delegate a second time.
                if (result == UNSET) {
                    result = delegate.get();
                    instance = result;
                    // Cleared once the value is stored, so the delegate can be collected; it is
                    // never read again because instance no longer equals UNSET.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
