/*
 * Stores objects by index in an atomic array that is swapped for a larger copy when a write falls
 * past its end. Reads past the end return null instead of throwing. Because the array field is
 * volatile, a reader either sees the old array or the fully copied replacement.
 */
package com.galvimex.textmessages;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int length() {
        return this.array.length();
    }

    public final Object get(int i) {
        // Reads the field once so that the bounds check and the element read use the same array,
        // even if set swaps in a bigger one in between.
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void set(int i, GrowableArrayItem growableArrayItem) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, growableArrayItem);
            return;
        }
        // Grow to at least double the size, or enough to hold the index.
        int minSize = i + 1;
        // Starting from a length of 0, doubling gives 0, so the size needed for the index is used
        // instead. With length 4, index 5 grows the array to 8, while index 10 grows it to 11.
        int newSize = length * 2;
        if (minSize >= newSize) {
            newSize = minSize;
        }
        AtomicReferenceArray<Object> grown = new AtomicReferenceArray<>(newSize);
        for (int index = 0; index < length; index++) {
            grown.set(index, atomicReferenceArray.get(index));
        }
        grown.set(i, growableArrayItem);
        // The new array is published only after the old elements and the new item have been copied
        // into it.
        this.array = grown;
    }
}
