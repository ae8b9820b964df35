/*
 * Click listener set on child views of a starred-chat row that replays the tap on the row's
 * smsLayout, so one row handler serves all of them.
 */
package com.galvimex.textmessages;

import android.view.View;

/**
 * A tap on a starred-chat row's selection icons (kinds 0 and 1) or its text (kind 2) acts as a
 * tap on the row itself.
 */
public final class StarredClickForwarder implements View.OnClickListener {
    public final MessageStarCallback holder;
    public final int kind;

    public StarredClickForwarder(MessageStarCallback holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // performClick runs the row's own click listener and sends its accessibility click event,
        // as a real tap on the row would.
        holder.smsLayout.performClick();
    }
}
