/*
 * Extends ValueProvider and adds one method, invoke, which returns an Object.
 */
package com.galvimex.textmessages;

public interface ValueSupplier extends ValueProvider {
    Object invoke();
}
