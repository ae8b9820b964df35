/*
 * Stores the owner and the kind and nothing else; it creates nothing by itself.
 */
package com.galvimex.textmessages;

/**
 * A factory bound to its owner; kind selects what it creates.
 */
public final class DelegateFactory {
    public final Object owner;
    public final int kind;

    public DelegateFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
