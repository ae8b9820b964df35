/*
 * Plain mutable holder for visibility, enabled state, gravity, padding, edge, spacing and offset
 * values.
 */
package com.galvimex.textmessages;

public final class LayoutSpec {

    public boolean visible;

    public boolean enabled;

    public int gravity;

    public int padding;

    public int left;
    public int top;
    public int right;
    public int bottom;

    public int spacing;

    public int[] offsets;

    public int index;
}
