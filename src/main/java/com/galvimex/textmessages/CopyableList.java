/*
 * Protobuf repeated list that can produce a mutable copy with enough room.
 */
package com.galvimex.textmessages;

import java.util.List;
import java.util.RandomAccess;

/**
 * A protobuf repeated-field list that can make a mutable copy of itself with room for more
 * elements.
 */
public interface CopyableList extends List, RandomAccess {
    /**
     * Returns a copy that can hold at least minCapacity elements.
     */
    CopyableList copyWithCapacity(int minCapacity);
}
