/*
 * Updates the chat screen's selection state when a dialog closes. Action 0 turns selection mode
 * off and clears the adapter's selection. Any other action keeps selection mode on only while at
 * least one message is still selected.
 */
package com.galvimex.textmessages;

import android.content.DialogInterface;

import com.galvimex.textmessages.screens.ChatScreen;

public final class ChatScreenDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final ChatScreen screen;

    public ChatScreenDismissListener(ChatScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (action) {
            case 0:
                screen.updateSelectionMode(false);
                screen.chatAdapter.clearSelection();
                break;
            default:
                // A count of zero or below, such as after every selected item was removed, ends
                // selection mode.
                if (screen.selectedCount <= 0) {
                    screen.isSelectionMode = false;
                } else {
                    screen.isSelectionMode = true;
                }
                break;
        }
    }
}
