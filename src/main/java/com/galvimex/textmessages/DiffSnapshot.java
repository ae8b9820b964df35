/*
 * Records one diff pass: both lists and the differ are fixed at construction, and the constructor
 * stores the list references as given.
 */
package com.galvimex.textmessages;

import java.util.List;

/**
 * The old and new lists one diff pass of an AsyncDiffer compares.
 */
public final class DiffSnapshot {
    public final List oldList;
    public final List newList;
    public final Object differ;

    public DiffSnapshot(List oldList, List newList, Object differ) {
        this.oldList = oldList;
        this.newList = newList;
        this.differ = differ;
    }
}
