/*
 * Presents the values of an IndexedMap as a Collection backed by that map. size, isEmpty, contains
 * and clear go straight to the map, and iteration uses MapIterator kind 2. Adding always throws,
 * because a value alone cannot form an entry. Removing a value removes its whole entry, key
 * included, after checkIsMutable has passed.
 */
package com.galvimex.textmessages;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MapValuesCollection extends AbstractCollection implements Collection, KMappedMarker {
    public final IndexedMap backingMap;

    public MapValuesCollection(IndexedMap backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backingMap = backing;
    }

    @Override // java.util.AbstractCollection
    public final boolean add(Object obj) {
        // A value has no key to store it under, so additions are refused with
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection
    public final boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection
    public final void clear() {
        // Clearing the view empties the backing map itself.
        this.backingMap.clear();
    }

    @Override // java.util.AbstractCollection
    public final boolean contains(Object obj) {
        return this.backingMap.containsValue(obj);
    }

    @Override // java.util.AbstractCollection
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override // java.util.AbstractCollection
    public final Iterator iterator() {
        IndexedMap indexedMap = this.backingMap;
        indexedMap.getClass();
        // kind 2 iterates over the map's values
        return new MapIterator(indexedMap, 2);
    }

    @Override // java.util.AbstractCollection
    public final boolean remove(Object obj) {
        IndexedMap indexedMap = this.backingMap;
        indexedMap.checkIsMutable();
        int index = indexedMap.indexOfValue(obj);
        if (index < 0) {
            return false;
        }
        // Removes the whole entry at the index indexOfValue returned, so at most one entry goes
        // per call even if several hold equal values.
        indexedMap.removeEntryAt(index);
        return true;
    }

    @Override // java.util.AbstractCollection
    public final boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Mutability is checked before AbstractCollection walks the elements, so a read-only map
        // fails even when nothing would match.
        this.backingMap.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override // java.util.AbstractCollection
    public final boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backingMap.checkIsMutable();
        return super.retainAll(elements);
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        // Counts entryCount rather than length, the slot bound the iterator scans.
        return this.backingMap.entryCount;
    }
}
