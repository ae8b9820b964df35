package com.galvimex.textmessages;

/**
 * Random picks from ranges.
 */
public final class RandomUtils {
    private RandomUtils() {
    }

    /** A random int of range (step 1); an empty range throws IllegalArgumentException. */
    public static int nextInt(RandomSource random, IntRangeValue range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range.first + ".." + range.last);
        }
        // until is exclusive, so the call passes last + 1, e.g. 3..7 calls nextInt(3, 8); the
        // addition is done only when it cannot overflow.
        if (range.last < Integer.MAX_VALUE) {
            return random.nextInt(range.first, range.last + 1);
        }
        // With last at MAX_VALUE the range is shifted down by one and the result back up: first 10
        // draws from 9 until MAX_VALUE, then adds 1, giving 10..MAX_VALUE.
        if (range.first > Integer.MIN_VALUE) {
            return random.nextInt(range.first - 1, range.last) + 1;
        }
        return random.nextInt(Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
}
