/*
 * Holds one reference, starting as EMPTY; subclasses decide in onReferenceReleased what to do with
 * the value handed over.
 */
package com.galvimex.textmessages;

/**
 * Holds one reference that DispatchTask kind 24 hands off once, replacing it with EMPTY.
 */
public abstract class ReferenceHolder {
    /**
     * A private object, so no held value can equal it and "nothing held" stays distinct from null.
     */
    public static final Object EMPTY = new Object();

    public final Object lock = new Object();
    public Object reference = EMPTY;

    /** Receives the reference that was held, or EMPTY when none was. */
    public abstract void onReferenceReleased(Object reference);
}
