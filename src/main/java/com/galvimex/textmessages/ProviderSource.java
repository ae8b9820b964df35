package com.galvimex.textmessages;

/**
 * A source of one dependency: get() returns the instance to use.
 */
public interface ProviderSource {
    Object get();
}
