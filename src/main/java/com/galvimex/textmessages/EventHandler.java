/*
 * Per-event outcomes take the event; complete and fail concern the whole stream, so they take no
 * argument.
 */
package com.galvimex.textmessages;

/**
 * Handles the outcomes of a delivered event: acknowledged, to retry, cancelled, or the stream
 * completed or failed.
 */
public interface EventHandler {
    void handleAck(Event event);

    void handleRetry(Event event);

    void handleCancel(Event event);

    void handleComplete();

    void handleFail();
}
