/*
 * Holds the views of one blocked-list row; BlockedMessageAdapter.onCreateViewHolder fills these
 * fields.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BlockedItemViewHolder extends BaseViewHolder {
    public RelativeLayout clickRow;
    public CircleImageView contactPhoto;
    public TextView dateTimeText;
    /**
     * Shares the row's slot with selectionRow; the adapter shows exactly one of the two.
     */
    public RelativeLayout dotTimeRow;
    public TextView messageText;
    public TextView nameText;
    public RelativeLayout readRow;
    public RelativeLayout selectionRow;

    public BlockedItemViewHolder(View view) {
        super(view);
    }
}
