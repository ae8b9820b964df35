package com.galvimex.textmessages;

/**
 * Something that owns a group of pending items.
 */
public interface ItemSource {
}
