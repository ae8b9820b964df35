/*
 * Describes an arithmetic range by its bounds and a non-zero step; the constructor rejects step 0.
 */
package com.galvimex.textmessages;

/**
 * The ints from first to last (inclusive) in steps of step.
 */
public final class IntRangeValue {
    public final int first;
    public final int last;
    public final int step;

    public IntRangeValue(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        // The step's sign sets the direction: first 5 and last 3 is empty for step 1 but not for
        // step -1, and a range whose first equals its last is never empty.
        return step > 0 ? first > last : first < last;
    }
}
