/*
 * Declared in lifecycle order, so ordinals follow it; ON_ANY is last.
 */
package com.galvimex.textmessages;

/**
 * Lifecycle events, in the order a lifecycle goes through them.
 */
public enum EventType {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
