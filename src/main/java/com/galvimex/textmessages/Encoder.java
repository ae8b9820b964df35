package com.galvimex.textmessages;

/**
 * Writes values out in an encoded form.
 */
public interface Encoder {
}
