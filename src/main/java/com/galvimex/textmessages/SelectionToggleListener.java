/*
 * Click handler for a message row in selection mode. It toggles the row's position in the
 * adapter's selected set and swaps both check icons between selected and unselected images. It
 * then shows the new count on the toolbar and calls updateSelectionMode(true). Kind 0 serves
 * ChatScreen rows held by ChatItemViewHolder. Any other kind serves StarredChatScreen rows held by
 * MessageStarCallback, both through a ChatMessageAdapter.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.LinearLayout;

import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;

import java.util.HashSet;

public final class SelectionToggleListener implements View.OnClickListener {
    public final int kind;
    public final BaseRecyclerAdapter owner;
    /**
     * Captured when the listener is made; every toggle uses this value, not whatever position the
     * holder shows later.
     */
    public final int position;
    public final BaseViewHolder holder;
    public final int visibilityMode;

    /**
     * Arguments run adapter, position, holder, visibilityMode, then kind last.
     */
    public SelectionToggleListener(BaseRecyclerAdapter baseRecyclerAdapter, int i, BaseViewHolder baseViewHolder, int i2, int i3) {
        this.kind = i3;
        this.owner = baseRecyclerAdapter;
        this.position = i;
        this.holder = baseViewHolder;
        this.visibilityMode = i2;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChatMessageAdapter adapter = (ChatMessageAdapter) this.owner;
                ChatScreen chatScreen = (ChatScreen) adapter.screen;
                // Taps toggle selection only while the selection toolbar is VISIBLE. Otherwise
                // the click does nothing.
                if (chatScreen.binding.selectionToolbar.getVisibility() == View.VISIBLE) {
                    // Positions are stored boxed as Integer; since this is a set, remove takes the
                    // value as an object, not as an index.
                    HashSet selected = (HashSet) adapter.selectedPositions;
                    int currentPosition = position;
                    // Example: the set holds {2, 5} and position 5 is tapped. 5 is removed, both
                    // icons turn unselected, and the count text shows 1.
                    if (selected.contains(currentPosition)) {
                        ChatItemViewHolder chatHolder = (ChatItemViewHolder) holder;
                        chatHolder.checkIconFirst.setImageResource(R.drawable.ic_chat_item_un_select);
                        chatHolder.checkIconSecond.setImageResource(R.drawable.ic_chat_item_un_select);
                        selected.remove(currentPosition);
                    } else {
                        selected.add(currentPosition);
                        ChatItemViewHolder chatHolder2 = (ChatItemViewHolder) holder;
                        chatHolder2.checkIconFirst.setImageResource(R.drawable.ic_chat_item_select);
                        chatHolder2.checkIconSecond.setImageResource(R.drawable.ic_chat_item_select);
                    }
                    // The count is the set size after the toggle and can be 0.
                    int sizeCount = selected.size();
                    chatScreen.binding.selectedCountText.setText(String.valueOf(sizeCount));
                    // Called with true even when the set has just become empty.
                    chatScreen.updateSelectionMode(true);
                    int visMode = visibilityMode;
                    // Mode 1 shows the first icon and hides the second with GONE, and mode 2
                    // does the reverse. Any other mode leaves visibility unchanged.
                    if (visMode == 1) {
                        ChatItemViewHolder chatHolder3 = (ChatItemViewHolder) holder;
                        chatHolder3.checkIconFirst.setVisibility(View.VISIBLE);
                        chatHolder3.checkIconSecond.setVisibility(View.GONE);
                    } else if (visMode == 2) {
                        ChatItemViewHolder chatHolder4 = (ChatItemViewHolder) holder;
                        chatHolder4.checkIconFirst.setVisibility(View.GONE);
                        chatHolder4.checkIconSecond.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                return;
            default:
                // Mirrors kind 0, with the screen cast to StarredChatScreen and the holder to
                // MessageStarCallback. Here the set is changed before the icons, which gives the
                // same end result.
                ChatMessageAdapter adapter2 = (ChatMessageAdapter) this.owner;
                StarredChatScreen starredScreen = (StarredChatScreen) adapter2.screen;
                if (starredScreen.binding.selectionToolbar.getVisibility() == View.VISIBLE) {
                    HashSet selectedSet = (HashSet) adapter2.selectedPositions;
                    int targetPosition = position;
                    if (selectedSet.contains(targetPosition)) {
                        selectedSet.remove(targetPosition);
                        MessageStarCallback starHolder = (MessageStarCallback) holder;
                        starHolder.checkIconFirst.setImageResource(R.drawable.ic_chat_item_un_select);
                        starHolder.checkIconSecond.setImageResource(R.drawable.ic_chat_item_un_select);
                    } else {
                        selectedSet.add(targetPosition);
                        MessageStarCallback starHolder2 = (MessageStarCallback) holder;
                        starHolder2.checkIconFirst.setImageResource(R.drawable.ic_chat_item_select);
                        starHolder2.checkIconSecond.setImageResource(R.drawable.ic_chat_item_select);
                    }
                    int displaySize = selectedSet.size();
                    // Shows the size after this toggle, the same as kind 0.
                    starredScreen.binding.selectedCountText.setText(String.valueOf(displaySize));
                    starredScreen.updateSelectionMode(true);
                    int visMode2 = visibilityMode;
                    if (visMode2 == 1) {
                        MessageStarCallback starHolder3 = (MessageStarCallback) holder;
                        starHolder3.checkIconFirst.setVisibility(View.VISIBLE);
                        starHolder3.checkIconSecond.setVisibility(View.GONE);
                    } else if (visMode2 == 2) {
                        MessageStarCallback starHolder4 = (MessageStarCallback) holder;
                        starHolder4.checkIconFirst.setVisibility(View.GONE);
                        starHolder4.checkIconSecond.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // With the toolbar not visible, the click changes nothing.
                return;
        }
    }
}
