/*
 * Holds the views of one scheduled-message row. The fields are public and unset after
 * construction, so they stay null until the adapter assigns them from the inflated row.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A row of the scheduled messages list (item_scheduled_front); LanguageScheduleAdapter fills the
 * views after inflating the row.
 */
public final class ScheduledViewHolder extends ScrollItemHolder {
    public TextView messageText;
    public TextView nameText;
    public TextView dateTimeText;
    public CircleImageView contactPhoto;
    public View dotTimeLayout;
    public View selectionLayout;

    public ScheduledViewHolder(View itemView) {
        super(itemView);
    }
}
