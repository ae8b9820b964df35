/*
 * A RecyclerView holder for the app's rows that adds one check of whether the row still maps to an
 * adapter item.
 */
package com.galvimex.textmessages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list row holders; the app's adapters bind every row through it.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * True once the row no longer stands for an item of the adapter: removed, or invalidated by a
     * data change.
     */
    public boolean isRemoved() {
        // NO_POSITION is -1, which the adapter position becomes once the item is gone or a pending
        // update has invalidated it.
        return getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION;
    }
}
