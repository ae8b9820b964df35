/*
 * Wraps a Set of Integers as an AbstractSet; it adds an add method that takes an int and hands
 * iteration and size to the wrapped set.
 */
package com.galvimex.textmessages;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * A set of ints in ascending order, here the ids of the tables found changed in the
 * modification log.
 */
public final class IntList extends AbstractSet<Integer> {
    public final Set<Integer> values;

    public IntList() {
        this(new TreeSet<>());
    }

    /**
     * The set is stored as given and not copied, so its own ordering applies and later changes to
     * it show through.
     */
    public IntList(Set<Integer> values) {
        this.values = values;
    }

    /**
     * Autoboxes the value, and returns false when it is already present.
     */
    public boolean add(int value) {
        return values.add(value);
    }

    @Override
    public Iterator<Integer> iterator() {
        return values.iterator();
    }

    @Override
    public int size() {
        return values.size();
    }
}
