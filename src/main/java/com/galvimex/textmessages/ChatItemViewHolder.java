/*
 * Holds one chat list row's views as public fields, which the click, long-click and selection
 * listeners in this package read and change directly. The constructor only passes the row view up
 * to BaseViewHolder.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ChatItemViewHolder extends BaseViewHolder {
    public TextView subjectText;
    public ImageView avatarImage;
    public TextView dateText;
    public LinearLayout contentLayout;
    public LinearLayout itemLayout;
    public TextView bodyText;
    public TextView countText;
    public TextView timeText;
    public ImageView checkIconSecond;
    public ImageView checkIconFirst;
    public RelativeLayout swipeLayout;

    public ChatItemViewHolder(View view) {
        super(view);
    }
}
