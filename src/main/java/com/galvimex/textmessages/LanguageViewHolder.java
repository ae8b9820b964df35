/*
 * Holds references to one language row's views. The constructor only passes itemView to the base
 * class, so every view field stays null until it is assigned.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A row of the language list (item_language); LanguageScheduleAdapter fills the views after
 * inflating the row.
 */
public final class LanguageViewHolder extends ScrollItemHolder {
    public ImageView selectedImage;
    public TextView languageName;
    public RelativeLayout mainLayout;
    public ImageView languageIcon;
    public View viewLine;

    public LanguageViewHolder(View itemView) {
        super(itemView);
    }
}
