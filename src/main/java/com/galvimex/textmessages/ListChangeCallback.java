/*
 * Abstract receiver for list change notices: one for a change to the whole list, and four (insert,
 * move, range change, remove) that each take two ints.
 */
package com.galvimex.textmessages;

public abstract class ListChangeCallback {
    public abstract void notifyChanged();

    public abstract void notifyInserted(int i, int i2);

    public abstract void notifyMoved(int i, int i2);

    public abstract void notifyRangeChanged(int i, int i2);

    public abstract void notifyRemoved(int i, int i2);
}
