/*
 * Holds public references to a row's avatar, date, icon, container, subtitle and title views; the
 * constructor only hands the row view to BaseViewHolder and assigns none of them.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ConversationViewHolder extends BaseViewHolder {
    public CircleImageView avatar;
    public TextView date;
    public ImageView icon;
    public RelativeLayout container;
    public TextView subtitle;
    public TextView title;

    public ConversationViewHolder(View protoView) {
        super(protoView);
    }
}
