/*
 * Rounds byte lengths up to four-byte boundaries.
 */
package com.galvimex.textmessages;

/**
 * Segments of a recorded display list are padded to a multiple of 4 bytes.
 */
public final class Alignment {
    private Alignment() {
    }

    /** length rounded up to a multiple of 4: 5 gives 8, 8 stays 8. */
    public static int padded(int length) {
        // Adds 3, then clears the low two bits: 9 gives 12.
        return (length + 3) & ~3;
    }
}
