package com.galvimex.textmessages;

import java.util.List;

/**
 * Abstract base that only passes the item list up to ListHolder.
 */
public abstract class ListBackedBase extends ListHolder {
    public ListBackedBase(List items) {
        super(items);
    }
}
