/*
 * Plain mutable holder pairing a RecyclerView with enabled, scroll-state and position fields.
 */
package com.galvimex.textmessages;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerState {
    public RecyclerView recyclerView;
    public boolean enabled;
    public int scrollState;
    public int firstPosition;
    public int lastPosition;
}
