/*
 * Cursor state shared by iterators over an IndexedMap's slot arrays. hasNext is only correct after
 * advanceToNext has skipped removed slots, and remove needs lastIndex to be set by a step that
 * returned an entry. Each change made through the iterator resyncs expectedModCount so its own
 * removals do not count as outside changes.
 */
package com.galvimex.textmessages;

import java.util.ConcurrentModificationException;

/**
 * Walks the live slots of an IndexedMap. index is the next slot to return, lastIndex the slot
 * returned last (-1 for none), and expectedModCount the map's modCount the walk expects.
 */
public abstract class MapIteratorBase {
    public Object map;
    public int index;
    public int lastIndex;
    public int expectedModCount;

    /** Moves index past removed slots. */
    public final void advanceToNext() {
        IndexedMap map = (IndexedMap) this.map;
        // Stops at length or at the first slot not flagged removed; with removed = [false, true,
        // true, false] and index 1, index ends at 3.
        while (this.index < map.length && map.removed[this.index]) {
            this.index++;
        }
    }

    public final void checkForComodification() {
        if (((IndexedMap) this.map).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public final boolean hasNext() {
        // Compares only against length, so it reports a live slot only if advanceToNext ran after
        // the last move.
        return this.index < ((IndexedMap) this.map).length;
    }

    /** Removes the entry returned last. */
    public final void remove() {
        // Fails fast if the map was changed by anything other than this iterator.
        checkForComodification();
        if (this.lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        IndexedMap map = (IndexedMap) this.map;
        map.checkIsMutable();
        map.removeEntryAt(this.lastIndex);
        // Cleared so that a second remove with no step in between throws instead of removing
        // again.
        this.lastIndex = -1;
        // Takes the modCount left by this removal so that the next comodification check passes.
        this.expectedModCount = map.modCount;
    }
}
