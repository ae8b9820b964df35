/*
 * Base for observers that name the tables they watch and receive the ids of the tables that
 * changed.
 */
package com.galvimex.textmessages;

import java.util.Set;

/**
 * Told by an InvalidationTracker which tracked tables changed.
 */
public abstract class InvalidationObserver {
    /**
     * Table names exactly as passed; the varargs array is stored without copying.
     */
    public final String[] tables;

    protected InvalidationObserver(String... tables) {
        this.tables = tables;
    }

    /** tableIds are the ids of the changed tables, in the tracker's numbering. */
    public abstract void onInvalidated(Set<Integer> tableIds);
}
