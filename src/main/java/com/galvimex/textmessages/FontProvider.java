/*
 * One-method contract that FontLoader implements; the outcome arrives through the callback, not as
 * a return value.
 */
package com.galvimex.textmessages;

/**
 * Loads the emoji font metadata and reports the result to callback.
 */
public interface FontProvider {
    void load(ProviderCallback callback);
}
