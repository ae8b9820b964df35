/*
 * Unsynchronized mutable box; the callback sees whatever value was last written.
 */
package com.galvimex.textmessages;

/**
 * A slot holding one value, read when a callback fires.
 */
public final class Holder {
    public Object value;
}
