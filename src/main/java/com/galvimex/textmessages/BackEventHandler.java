/*
 * The single callback that the back registrar forwards a committed back gesture to.
 */
package com.galvimex.textmessages;

/**
 * Handles a back gesture that has been committed.
 */
public interface BackEventHandler {
    void handleBackInvoked();
}
