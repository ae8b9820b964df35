/*
 * The default get casts this to ValueSupplier, so any other implementer must override it or get a
 * ClassCastException.
 */
package com.galvimex.textmessages;

/**
 * Yields a value on request. A ValueSupplier yields what its invoke returns.
 */
public interface ValueProvider {
    default Object get() {
        return ((ValueSupplier) this).invoke();
    }
}
