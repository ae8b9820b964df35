/*
 * Static helpers that always return new lists and never change their arguments.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List copies and concatenation.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new mutable list holding the elements of collection. */
    public static ArrayList toMutableList(Collection collection) {
        return new ArrayList(collection);
    }

    /** A new list with the elements of first followed by those of second. */
    public static List merge(Collection first, Collection second) {
        // Sized for both inputs up front, so neither addAll has to grow the list.
        ArrayList result = new ArrayList(first.size() + second.size());
        // first comes before second, and duplicates and null elements are kept as they are.
        result.addAll(first);
        result.addAll(second);
        return result;
    }
}
