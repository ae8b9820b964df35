/*
 * Holds the views of one conversation row. The constructor only passes the view up, and
 * ConversationListAdapter.onCreateViewHolder assigns each field afterwards.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FrontItemViewHolder extends BaseViewHolder {
    public RelativeLayout clickArea;
    public CircleImageView contactPhoto;
    public TextView dateTimeView;
    public TextView messageTextView;
    public TextView nameView;
    public RelativeLayout readStatusLayout;

    public FrontItemViewHolder(View view) {
        super(view);
    }
}
