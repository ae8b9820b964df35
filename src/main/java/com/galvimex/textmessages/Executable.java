/*
 * Callback run once with the provider of a component that becomes available later.
 */
package com.galvimex.textmessages;

/**
 * Work to run once a deferred component is available; the provider yields it.
 */
public interface Executable {
    void onResult(ValueProvider2 provider);
}
