package com.galvimex.textmessages;

/**
 * Provides the application context.
 */
public interface ContextProvider extends ValueProvider {
}
