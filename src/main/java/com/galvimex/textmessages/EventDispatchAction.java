/*
 * Lets a caller choose which handler method runs by passing an action.
 */
package com.galvimex.textmessages;

/**
 * Delivers one outcome of an event (ack, retry, cancel, complete or fail) to its handler.
 */
public interface EventDispatchAction {
    void dispatch(EventHandler handler, Event event, boolean flag);
}
