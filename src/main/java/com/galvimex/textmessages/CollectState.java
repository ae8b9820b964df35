/*
 * Mutable holder whose value stays null until the first value is passed on.
 */
package com.galvimex.textmessages;

/**
 * What a ForwardingCollector has passed on: the last value.
 */
public final class CollectState {
    public Object last;
}
