/*
 * Codec that turns the bytes from a ByteReader back into an object.
 */
package com.galvimex.textmessages;

public interface Deserializer extends Codec {
    Object deserialize(ByteReader input) throws DecodeException;
}
