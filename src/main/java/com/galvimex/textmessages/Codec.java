package com.galvimex.textmessages;

/**
 * Turns values into bytes or bytes into values.
 */
public interface Codec {
}
