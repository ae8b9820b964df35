/*
 * Forwards a click from some view to the row layout of a chat item holder, so the row's own click
 * handling runs.
 */
package com.galvimex.textmessages;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final int kind;
    public final ChatItemViewHolder holder;

    public ClickForwarder(ChatItemViewHolder chatItemViewHolder, int i) {
        this.kind = i;
        this.holder = chatItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kinds 0 and 1 act the same: callOnClick runs only the row's click listener, with no
            // click sound or accessibility event.
            case 0:
                this.holder.itemLayout.callOnClick();
                return;
            case 1:
                this.holder.itemLayout.callOnClick();
                return;
            default:
                // Any other kind marks the row pressed only while performClick runs, then clears
                // it.
                ChatItemViewHolder holder = this.holder;
                holder.itemLayout.setPressed(true);
                holder.itemLayout.performClick();
                holder.itemLayout.setPressed(false);
                return;
        }
    }
}
