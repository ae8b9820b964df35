/*
 * This is the contract that Providers wraps in order to cache the first instance get returns.
 */
package com.galvimex.textmessages;

/**
 * Supplies an instance of one dependency each time it is asked.
 */
public interface Provider {
    Object get();
}
