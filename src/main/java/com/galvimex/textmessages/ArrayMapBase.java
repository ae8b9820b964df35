/*
 * An ArrayMap of objects to objects, with room for capacity entries made up front through its one
 * constructor.
 */
package com.galvimex.textmessages;

import androidx.collection.ArrayMap;

/**
 * A map kept in two compact arrays, for small maps of keys to values.
 */
public class ArrayMapBase extends ArrayMap<Object, Object> {
    /**
     * capacity is the number of entries room is made for up front; flag only tells this constructor
     * apart from others.
     */
    public ArrayMapBase(int capacity, int flag) {
        super(capacity);
    }
}
