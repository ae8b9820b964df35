/*
 * Five untyped public slots that a lambda and its enclosing code both write in place, with no
 * synchronization.
 */
package com.galvimex.textmessages;

/**
 * A mutable slot shared between a lambda and the code around it (what a captured var compiles
 * to). Each use names the slot for what it holds.
 */
public final class FilterState {
    public Object element;
    public Object value;
    public Object state;
    public Object cancelSupplier;
    public Object last;
}
