/*
 * A RecyclerView item decoration that pads only the bottom of each item. The field is read at each
 * layout, so a change shows at the next layout.
 */
package com.galvimex.textmessages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves bottomSpace pixels under every row of a list.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int bottomSpace;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = bottomSpace;
    }
}
