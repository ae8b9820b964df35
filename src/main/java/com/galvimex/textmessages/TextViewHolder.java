/*
 * View holder whose item view is itself the TextView.
 */
package com.galvimex.textmessages;

import android.widget.TextView;

public final class TextViewHolder extends BaseViewHolder {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        // Keeps the same view given to BaseViewHolder, typed as a TextView so callers need no
        // cast.
        this.textView = textView;
    }
}
