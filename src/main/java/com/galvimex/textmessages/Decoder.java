package com.galvimex.textmessages;

public interface Decoder {
    /**
     * Input and result are untyped Object, so each implementation fixes its own types.
     */
    public abstract Object decode(Object value, Continuation2 $continuation);
}
