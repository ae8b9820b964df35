package com.galvimex.textmessages;

/**
 * Marks a source of events that listeners can subscribe to.
 */
public interface EventPublisher {
}
