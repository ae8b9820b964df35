/*
 * Immutable holder for one int value and one long value.
 */
package com.galvimex.textmessages;

public final class IntLongPair {

    public final int first;
    public final long second;

    public IntLongPair(int first, long second) {
        this.first = first;
        this.second = second;
    }

}
