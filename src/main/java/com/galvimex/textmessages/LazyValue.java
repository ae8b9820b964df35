/*
 * Computes a value once and keeps it, with double-checked locking on this object.
 */
package com.galvimex.textmessages;

/**
 * A value computed by its initializer on the first getValue and kept from then on. The first
 * computation runs under a lock, so concurrent first callers get the same value; the initializer is
 * dropped once it has run.
 */
public final class LazyValue {
    /**
     * Private marker for "not computed yet", so a null result can be cached like any other value.
     */
    private static final Object UNSET = new Object();

    private ValueSupplier initializer;
    /**
     * volatile makes a value written under the lock visible to the unlocked fast path in other
     * threads.
     */
    private volatile Object value = UNSET;

    public LazyValue(ValueSupplier initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            // Checked again because another thread may have finished the computation while this
            // one waited for the lock.
            if (value == UNSET) {
                // If invoke throws, value stays UNSET and the initializer is kept, so the next
                // getValue tries again.
                value = initializer.invoke();
                // Dropping the reference lets the initializer and whatever it captured be
                // collected.
                initializer = null;
            }
            return value;
        }
    }

    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        // Checks isInitialized first, so toString never triggers the computation.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
