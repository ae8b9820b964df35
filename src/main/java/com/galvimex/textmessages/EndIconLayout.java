/*
 * Pairs a text field's end icon view, fixed at construction, with a listener that may be set or
 * replaced later.
 */
package com.galvimex.textmessages;

import android.view.View;

/**
 * The end icon of a text field: the icon view and the long-click listener set on it.
 */
public final class EndIconLayout {
    public final View endIconView;
    public View.OnLongClickListener endIconListener;

    public EndIconLayout(View endIconView) {
        this.endIconView = endIconView;
    }
}
