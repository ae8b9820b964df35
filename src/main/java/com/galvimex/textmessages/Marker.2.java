package com.galvimex.textmessages;

/**
 * Declares no members; implementing it only tags a type.
 */
public interface Marker {
}
