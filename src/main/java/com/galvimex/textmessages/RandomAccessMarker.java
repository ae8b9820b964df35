package com.galvimex.textmessages;

/**
 * Marks a collection that stores primitives unboxed.
 */
public interface RandomAccessMarker {
}
