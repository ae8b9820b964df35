/*
 * Declares only get; whether calls share one object is left to each implementation.
 */
package com.galvimex.textmessages;

/**
 * Supplies one instance on request.
 */
public interface InstanceSupplier {
    Object get();
}
