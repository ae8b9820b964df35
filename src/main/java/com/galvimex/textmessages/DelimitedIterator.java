/*
 * hasNext and next share a three-state cache. Either one fills it through calcNext when the state
 * is -1, and next hands the range out and resets the state. calcNext keeps currentStartIndex as
 * the start of the pending range and nextSearchIndex as the place the source searches next. A
 * nextSearchIndex of -1 means the last range has been given out.
 */
package com.galvimex.textmessages;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.IntRange;

/**
 * Walks the ranges of a DelimitedSequence: the text between one delimiter match and the next,
 * with the rest of the input as the last range. After limit - 1 ranges (limit above 0) the rest is
 * one range. The sequence's source gives the next match at or after an index as (index, length),
 * or null.
 */
public final class DelimitedIterator implements Iterator, KMappedMarker {
    public final DelimitedSequence sequence;
    /** -1 not worked out yet, 0 no more ranges, 1 nextItem is ready. */
    public int nextState = -1;
    public int currentStartIndex;
    public int nextSearchIndex;
    public IntRange nextItem;
    public int counter;

    public DelimitedIterator(DelimitedSequence sequence) {
        this.sequence = sequence;
        // The start is clamped into 0 to the input length, so the source is never asked to search
        // outside the input.
        this.currentStartIndex = Math.max(0, Math.min(sequence.startIndex, sequence.input.length()));
        this.nextSearchIndex = this.currentStartIndex;
    }

    private void calcNext() {
        CharSequence input = this.sequence.input;
        if (this.nextSearchIndex < 0) {
            this.nextState = 0;
            this.nextItem = null;
            return;
        }
        int limit = this.sequence.limit;
        // With limit 2, the first call makes counter 1 and searches; the second makes it 2 and
        // returns the rest of the input whole. The length test catches a search index that a
        // zero-length match pushed past the end.
        if ((limit > 0 && ++this.counter >= limit) || this.nextSearchIndex > input.length()) {
            this.nextItem = new IntRange(this.currentStartIndex, input.length() - 1);
            this.nextSearchIndex = -1;
        } else {
            Pair match = (Pair) this.sequence.source.invoke(input, Integer.valueOf(this.nextSearchIndex));
            // For example, input "a,b" with a one-character delimiter: the source returns (1, 1),
            // giving range 0..0 and start 2. The next search finds nothing, giving 2..2.
            if (match == null) {
                this.nextItem = new IntRange(this.currentStartIndex, input.length() - 1);
                this.nextSearchIndex = -1;
            } else {
                int index = ((Number) match.getFirst()).intValue();
                int length = ((Number) match.getSecond()).intValue();
                // A match at the current start gives an empty range; a delimiter at index 0 yields
                // 0..-1.
                this.nextItem = new IntRange(this.currentStartIndex, index - 1);
                this.currentStartIndex = index + length;
                // After a zero-length match the search moves one position on, so the source does
                // not return the same empty match forever.
                this.nextSearchIndex = this.currentStartIndex + (length == 0 ? 1 : 0);
            }
        }
        this.nextState = 1;
    }

    @Override
    public boolean hasNext() {
        if (this.nextState == -1) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public Object next() {
        if (this.nextState == -1) {
            calcNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        IntRange result = this.nextItem;
        this.nextItem = null;
        this.nextState = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
