/*
 * The task is posted as a Runnable, and run reads the message's starred flag when it runs, not
 * when the task was built.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.ImageView;

import com.galvimex.textmessages.model.MessageEach;

/**
 * Shows a message's new starred state on its row a moment after the star was tapped: kind 9 a
 * chat row, kind 19 a starred-chat row. A received message (type 1) gets the light star, a sent
 * one the dark star.
 */
public final class DelayedPostTask implements Runnable {
    public final int kind;
    public final MessageEach message;
    public final BaseViewHolder holder;

    public DelayedPostTask(int kind, MessageEach message, BaseViewHolder holder) {
        this.kind = kind;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Kind 9 casts the holder to ChatItemViewHolder and uses its avatarImage. Any other kind
        // casts it to MessageStarCallback, so the holder's class must match the kind.
        ImageView star = kind == 9 ? ((ChatItemViewHolder) holder).avatarImage : ((MessageStarCallback) holder).favIcon;
        if (message.isStarred()) {
            star.setVisibility(View.VISIBLE);
            star.setImageResource(message.getMessageType() == 1 ? R.drawable.star_l : R.drawable.star_b);
        } else {
            // INVISIBLE keeps the star's space, so the row does not shift when a message is
            // unstarred.
            star.setVisibility(View.INVISIBLE);
        }
    }
}
