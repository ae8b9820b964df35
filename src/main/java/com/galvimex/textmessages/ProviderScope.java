package com.galvimex.textmessages;

/**
 * A component that holds the providers of the event transport's objects.
 */
public interface ProviderScope {
}
