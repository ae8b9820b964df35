/*
 * Declares a callback that consumes one ActionPayload per call.
 */
package com.galvimex.textmessages;

/**
 * Handles one action payload.
 */
public interface ActionTarget {
    void handle(ActionPayload payload);
}
