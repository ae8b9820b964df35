/*
 * A holder with two view fields that start null. The constructor only passes the row to
 * BaseViewHolder, so reading the fields before they are set gives null.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row views of a contact suggestion; ContactSuggestionAdapter fills them after construction.
 */
public final class SuggestionViewHolder extends BaseViewHolder {
    public CircleImageView contactImage;
    public TextView suggestionText;

    public SuggestionViewHolder(View view) {
        super(view);
    }
}
