/*
 * Reads one value at the reader's current position and applies scale to it.
 */
package com.galvimex.textmessages;

/**
 * Reads one animated value (a number, a point, a colour, ...) from JSON, scaled by scale.
 */
public interface ValueParser {
    Object parse(JsonStreamReader reader, float scale);
}
