/*
 * Holds the listener object to register with an event source, fixed at construction.
 */
package com.galvimex.textmessages;

/**
 * A source of events and the listener to register for it.
 */
public final class EventSource {
    public final Object listener;

    public EventSource(Object listener) {
        this.listener = listener;
    }
}
