/*
 * Abstract factory whose subclasses return a new Encoder from createEncoder.
 */
package com.galvimex.textmessages;

public abstract class CodecFactory {
    public abstract Encoder createEncoder();
}
