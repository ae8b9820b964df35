/*
 * Holds the four rows passed in; it does no inflating or view lookup itself.
 */
package com.galvimex.textmessages;

import android.widget.LinearLayout;

/**
 * Views of frag_home: the start-chat, messages and scheduled-messages rows.
 */
public final class HomeBinding {
    public final LinearLayout root;
    public final LinearLayout messagesRow;
    public final LinearLayout scheduledRow;
    public final LinearLayout startChatRow;

    /**
     * The parameter order differs from the field order: root, messages row, scheduled row, then
     * start-chat row.
     */
    public HomeBinding(LinearLayout root, LinearLayout llMessages11, LinearLayout llsheduledMessage, LinearLayout llstartChat) {
        this.root = root;
        this.messagesRow = llMessages11;
        this.scheduledRow = llsheduledMessage;
        this.startChatRow = llstartChat;
    }
}
