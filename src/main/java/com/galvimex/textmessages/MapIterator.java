/*
 * Walks an IndexedMap's slots in index order and returns entries, keys or values depending on
 * kind. The position state (index, lastIndex, map, expectedModCount) lives in MapIteratorBase.
 * Each next checks for comodification, returns the item at index, records it in lastIndex and then
 * calls advanceToNext. The constructor also calls advanceToNext once, so the first next starts
 * wherever that leaves index.
 */
package com.galvimex.textmessages;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MapIterator extends MapIteratorBase implements Iterator, KMappedMarker {
    // 0 iterates entries, 1 keys, otherwise values
    public final int kind;

    /**
     * Snapshots modCount so later structural changes to the map are caught by
     * checkForComodification; lastIndex -1 marks that next has not yet returned anything.
     */
    public MapIterator(IndexedMap indexedMap, int i) {
        this.kind = i;
        Intrinsics.checkNotNullParameter(indexedMap, "map");
        this.map = indexedMap;
        this.lastIndex = -1;
        this.expectedModCount = indexedMap.modCount;
        advanceToNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                checkForComodification();
                int i = this.index;
                IndexedMap indexedMap = (IndexedMap) this.map;
                // Once index reaches length, the map's slot bound, there is nothing left and
                // NoSuchElementException is thrown.
                if (i < indexedMap.length) {
                    this.index = i + 1;
                    this.lastIndex = i;
                    // The entry is built from the map and slot index i rather than from the key
                    // and value read out here.
                    MapEntry mapEntry = new MapEntry(indexedMap, i);
                    advanceToNext();
                    return mapEntry;
                }
                throw new NoSuchElementException();
            case 1:
                checkForComodification();
                int i2 = this.index;
                IndexedMap indexedMap2 = (IndexedMap) this.map;
                if (i2 < indexedMap2.length) {
                    this.index = i2 + 1;
                    this.lastIndex = i2;
                    Object obj = indexedMap2.keysArray[i2];
                    advanceToNext();
                    return obj;
                }
                throw new NoSuchElementException();
            default:
                checkForComodification();
                int i3 = this.index;
                IndexedMap indexedMap3 = (IndexedMap) this.map;
                if (i3 < indexedMap3.length) {
                    this.index = i3 + 1;
                    this.lastIndex = i3;
                    Object[] objArr = indexedMap3.valuesArray;
                    // valuesArray may be null, and a null array fails here instead of returning an
                    // element.
                    Intrinsics.checkNotNull(objArr);
                    Object obj2 = objArr[this.lastIndex];
                    advanceToNext();
                    return obj2;
                }
                throw new NoSuchElementException();
        }
    }
}
