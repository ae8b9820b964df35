/*
 * Holds the screen, the text to send and a kind that selects the SIM slot.
 */
package com.galvimex.textmessages;

import android.view.View;

import com.galvimex.textmessages.screens.StarredChatScreen;

/**
 * A row of the SIM picker of the starred chat: closes the picker and sends the text through the
 * chosen SIM. Kind 1 is the first SIM's row (slot 0), kind 0 the second's (slot 1).
 */
public final class SimSendClickListener implements View.OnClickListener {
    public final StarredChatScreen screen;
    public final String text;
    public final int kind;

    public SimSendClickListener(StarredChatScreen screen, String text, int kind) {
        this.screen = screen;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before sending, so it is gone whatever sendMessage does.
        screen.simDialog.dismiss();
        // Any kind other than 1 maps to slot 1, so kind 0 sends through the second SIM.
        screen.sendMessage(kind == 1 ? 0 : 1, text);
    }
}
