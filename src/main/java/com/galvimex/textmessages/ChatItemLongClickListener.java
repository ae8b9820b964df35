/*
 * Handles long presses for three lists, with mode choosing the casts: 0 for the archived list, 1
 * for the message list in ChatScreen, and any other value for the message list in
 * StarredChatScreen. Each mode first puts its screen into selection mode. Mode 0 toggles the row
 * in the adapter's selectedItems and updates the count itself. The message modes only set the
 * check icons and then hand over to the row's own click handler.
 */
package com.galvimex.textmessages;

import android.view.View;

import com.galvimex.textmessages.screens.ArchivedScreen;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;

public final class ChatItemLongClickListener implements View.OnLongClickListener {

    public final BaseRecyclerAdapter owner;
    public final int position;
    public final BaseViewHolder holder;
/**
 * Given by the caller, so the holder passed must be of the type this mode casts it to.
 */
public final int mode;
    public ChatItemLongClickListener(BaseRecyclerAdapter owner, int position, BaseViewHolder holder,int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0:
                ArchivedAdapter this_=(ArchivedAdapter)owner;
                // The full redraw is requested before this holder's views are changed directly
                // below.
                this_.notifyDataSetChanged();
                ArchivedScreen archivedScreen=this_.archivedScreen;
                archivedScreen.setSelectionMode(true);
                if (this_.selectedItems.contains(position)) { this_.selectedItems.remove(position);
                    ((ArchivedViewHolder)holder).selectionLayout.setVisibility (View.VISIBLE);
                    ((ArchivedViewHolder)holder).dotTimeLayout.setVisibility (View.GONE);
                    ((ArchivedViewHolder)holder).selectToggle.setImageResource (R.drawable.ic_chat_item_un_select); }
                else
                { this_.selectedItems.add(position);
                    ((ArchivedViewHolder)holder).selectionLayout.setVisibility(View.VISIBLE);
                    ((ArchivedViewHolder)holder).dotTimeLayout.setVisibility (View.GONE);
                    ((ArchivedViewHolder)holder).selectToggle.setImageResource (R.drawable.ic_chat_item_select); }
                int selectedCount = this_.selectedItems.size();
                this_.archivedScreen.binding.selectedCountText.setText(String.valueOf(selectedCount));
                // True marks the long press as consumed, so no ordinary click follows; a position
                // of -1 returns false.
                if (position == -1) {
                    return false;
                } else {
                    return true;
                }

            case 1:
                ChatMessageAdapter this_0=(ChatMessageAdapter)owner;
                ((ChatScreen) this_0.screen).setSelectionMode(true);
                // In the message modes position picks the icon rather than a row: 1 shows the
                // first check icon, 2 the second, and any other value leaves both unchanged.
                if (position == 1){
                    ((ChatItemViewHolder)holder).checkIconFirst.setVisibility(View.VISIBLE);
                    ((ChatItemViewHolder)holder).checkIconSecond.setVisibility(View.GONE);
                }
                else if (position == 2) {
                    ((ChatItemViewHolder)holder).checkIconFirst.setVisibility(View.GONE);
                    ((ChatItemViewHolder)holder).checkIconSecond.setVisibility(View.VISIBLE);
                }
                ((ChatItemViewHolder)holder).itemLayout.callOnClick();
                return false;
            default:
                ChatMessageAdapter this_1=(ChatMessageAdapter)owner;
                ((StarredChatScreen)this_1.screen).setSelectionMode(true);
                if (position == 1) {
                    ((MessageStarCallback)holder).checkIconFirst.setVisibility(View.VISIBLE);
                    ((MessageStarCallback)holder).checkIconSecond.setVisibility(View.GONE);
                } else if (position == 2) {
                    ((MessageStarCallback)holder).checkIconFirst.setVisibility(View.GONE);
                    ((MessageStarCallback)holder).checkIconSecond.setVisibility(View.VISIBLE);
                }

                ((MessageStarCallback)holder).itemLayout.callOnClick();
                return false;
        }
    }
}
