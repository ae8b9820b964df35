/*
 * View holder for a starred message row. The constructor binds only the two selection icons and
 * the bubble row by id, and the adapter fills every other field later.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Row views of a message in the starred chat list. The selection marks (checkIconFirst on the left,
 * checkIconSecond on the right) and the bubble row (itemLayout) are found by the constructor; the
 * adapter fills the other fields after construction.
 */
public final class MessageStarCallback extends BaseViewHolder {
    /**
     * Set by the adapter after construction; these fields stay null until then.
     */
    public LinearLayout chatMainLayout;
    public LinearLayout smsLayout;
    public TextView timeHeadText;
    public TextView chatText;
    public TextView sendStatusText;
    public TextView eachTimeText;
    public ImageView favIcon;
    public ImageView leftSelectIcon;
    public ImageView rightSelectIcon;
    public RelativeLayout lineLayout;
    public TextView copyOtpText;
    public final ImageView checkIconFirst;
    public final ImageView checkIconSecond;
    public final LinearLayout itemLayout;

    public MessageStarCallback(View view) {
        super(view);
        // findViewById returns null if the row layout lacks the id, so these fields are null for
        // such a layout.
        checkIconFirst = view.findViewById(R.id.ivLeftSelect);
        checkIconSecond = view.findViewById(R.id.ivRightSelect);
        itemLayout = view.findViewById(R.id.lnrSmslayout);
    }
}
