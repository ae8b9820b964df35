package com.galvimex.textmessages;

import java.util.List;

/**
 * Abstract base that holds an item list.
 */
public abstract class ListBackedBase {
    public final List items;

    public ListBackedBase(List items) {
        this.items = items;
    }
}
