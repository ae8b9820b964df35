/*
 * Forwards a long click to the row layout of the held view holder, then leaves that row marked
 * pressed; nothing here clears the pressed state.
 */
package com.galvimex.textmessages;

import android.view.View;

public final class LongClickForwarder implements View.OnLongClickListener {
    public final int kind;
    public final BaseViewHolder target;

    public LongClickForwarder(BaseViewHolder baseViewHolder, int i) {
        this.kind = i;
        this.target = baseViewHolder;
    }
    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            // Kind 0 casts the target to ChatItemViewHolder; any other kind casts it to
            // MessageStarCallback.
            case 0:
                ChatItemViewHolder holder = (ChatItemViewHolder) this.target;
                holder.itemLayout.performLongClick();
                holder.itemLayout.setPressed(true);
                // Returning false reports the long click as not consumed by this listener.
                return false;
            default:
                MessageStarCallback callback = (MessageStarCallback) this.target;
                callback.itemLayout.performLongClick();
                callback.itemLayout.setPressed(true);
                return false;
        }
    }
}
