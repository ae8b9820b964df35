/*
 * Holds the child views of one archived-conversation row; ArchivedAdapter.onCreateViewHolder fills
 * every field and onBindViewHolder writes to them.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ArchivedViewHolder extends BaseViewHolder {

    public TextView dateTimeView;
    public CircleImageView contactPhoto;
    public TextView messageText;
    public RelativeLayout readStatusLayout;
    public TextView nameView;
    public ImageView selectToggle;
    public RelativeLayout selectionLayout;
    public RelativeLayout clickLayout;
    public RelativeLayout dotTimeLayout;

    /**
     * Only passes the row view up, so the fields stay null until the adapter assigns them.
     */
    public ArchivedViewHolder(View itemView) {
        super(itemView);
    }
}
