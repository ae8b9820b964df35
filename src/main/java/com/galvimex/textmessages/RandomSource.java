package com.galvimex.textmessages;

/**
 * A source of random ints.
 */
public abstract class RandomSource {
    /** A random int from from (inclusive) to until (exclusive). */
    public abstract int nextInt(int from, int until);
}
