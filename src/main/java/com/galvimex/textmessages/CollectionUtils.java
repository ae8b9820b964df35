/*
 * All three methods give the same answer: the exact size for a Collection, otherwise a fixed guess
 * of 10, since a plain Iterable cannot be counted without iterating it.
 */
package com.galvimex.textmessages;

import java.util.Collection;

/**
 * Size hints for lists built from another collection.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, or 10 for any other iterable. */
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    public static int estimateSize(Iterable iterable) {
        return sizeOrDefault(iterable);
    }

    public static int count(Iterable iterable) {
        return sizeOrDefault(iterable);
    }
}
