package com.galvimex.textmessages;

/**
 * Entry point of the application component from which retained components are built.
 */
public interface AppBinder {
}
