package com.galvimex.textmessages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Iterates the stored list itself; the constructor keeps the reference without copying.
 */
public final class ListWrapper implements Iterable {
    public final List items;

    public ListWrapper(ArrayList items) {
        this.items = items;
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
