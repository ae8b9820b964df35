package com.galvimex.textmessages;

/**
 * A repeated float field: a CopyableList of boxed floats backed by primitive storage.
 */
public interface RandomAccessList extends CopyableList {
}
