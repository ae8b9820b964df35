/*
 * Declares one abstract callback through which subclasses receive an event's data object.
 */
package com.galvimex.textmessages;

public abstract class EventCallback {
    public abstract void onEvent(Object data);
}
