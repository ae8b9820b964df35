/*
 * View holder whose TextView field is public and not final, and is not set by the constructor.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.TextView;

public final class DeferredTextViewHolder extends BaseViewHolder {
    /**
     * Starts as null, because the constructor only passes the item view to BaseViewHolder.
     */
    public TextView textView;

    public DeferredTextViewHolder(View itemView) {
        super(itemView);
    }
}
