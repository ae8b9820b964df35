/*
 * A single untyped step that takes an Object and returns an Object, leaving casts to implementers.
 */
package com.galvimex.textmessages;

/**
 * A step of the event store, run on an open database or one of its cursors.
 */
public interface StoreFunction {
    Object apply(Object input);
}
