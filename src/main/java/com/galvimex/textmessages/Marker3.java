package com.galvimex.textmessages;

/**
 * Marks a holder of settings shared by all readers.
 */
public interface Marker3 {
}
