package com.galvimex.textmessages;

/**
 * An event being delivered to an event handler.
 */
public interface Event {
}
