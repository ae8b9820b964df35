/*
 * Adds no behaviour of its own; it gives subclasses one shared BaseViewHolder parent type.
 */
package com.galvimex.textmessages;

import android.view.View;

/**
 * Base of the rows of the language and scheduled-message lists.
 */
public abstract class ScrollItemHolder extends BaseViewHolder {
    protected ScrollItemHolder(View itemView) {
        super(itemView);
    }
}
