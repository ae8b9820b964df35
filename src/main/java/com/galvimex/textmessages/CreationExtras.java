/*
 * Value-style wrapper around an insertion-ordered map, with equality and hashing taken from the
 * map contents.
 */
package com.galvimex.textmessages;

import java.util.LinkedHashMap;

public abstract class CreationExtras {

    public final LinkedHashMap extras = new LinkedHashMap<>();

    @Override
    public final boolean equals(Object other) {
        return other instanceof CreationExtras
                && EqualityUtils.areEqual(extras, ((CreationExtras) other).extras);
    }

    @Override
    public final int hashCode() {
        // The map is public and mutable, so the hash changes after any put; an instance used as a
        // hash key must not be changed afterwards.
        return extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + extras + ")";
    }
}
