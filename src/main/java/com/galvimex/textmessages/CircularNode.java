/*
 * Node of a circular doubly linked list with a value and an entry list.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;

public final class CircularNode {

    public final Object value;

    public CircularNode prev;
    public CircularNode next;

    public ArrayList entries;

    public CircularNode(Object value) {
        // A new node links to itself, forming a one-node ring.
        prev = this;
        next = this;
        this.value = value;
    }

}
