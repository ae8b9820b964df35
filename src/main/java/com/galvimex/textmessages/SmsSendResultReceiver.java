/*
 * Receives the broadcast that reports an SMS send result to the chat screen. Action 0 records
 * success, rebuilds the list's layout manager and adapter from messageList, and scrolls to the
 * newest message. On failure it shows one toast and lets the list lay out again.
 */
package com.galvimex.textmessages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvimex.textmessages.screens.ChatScreen;

import java.util.ArrayList;

/**
 * Action 0 handles the send result in full; any other value only calls scrollToPosition with the last index
 * on success.
 */
public final class SmsSendResultReceiver extends BroadcastReceiver {
    public final int action;
    public final ChatScreen screen;

    public SmsSendResultReceiver(ChatScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (action) {
            case 0: {
                int resultCode = getResultCode();
                // -1 is Activity.RESULT_OK
                if (resultCode == -1) {
                    screen.messageSent = true;
                    screen.sendFinished = true;
                    // A fresh layout manager and adapter are attached so the list is redrawn from
                    // messageList after the send.
                    screen.binding.chatRecyclerView.setLayoutManager(new LinearLayoutManager(screen));
                    // The new adapter is also stored on the screen, so later calls through
                    // screen.chatAdapter reach the one on display.
                    ChatMessageAdapter adapter = screen.chatAdapter = new ChatMessageAdapter(screen.messageList, screen);
                    screen.binding.chatRecyclerView.setAdapter(adapter);
                    ArrayList list = screen.messageList;
                    // The size check avoids scrolling to index -1 when there are no messages.
                    if (list != null && list.size() > 0) {
                        screen.binding.chatRecyclerView.scrollToPosition(screen.messageList.size() - 1);
                    }
                } else {
                    // Report the failure only once
                    int failCount = screen.sendFailCount;
                    // sendFailCount goes from 0 to 1 on the first failure. Later failures see 1
                    // and skip the toast.
                    if (failCount == 0) {
                        screen.sendFailCount = failCount + 1;
                        ToastUtils.show(screen, screen.getString(R.string.fail_to_send_msg));
                        // suppressLayout(false) lets the list lay out again after a failed send.
                        screen.binding.chatRecyclerView.suppressLayout(false);
                    }
                }
                break;
            }
            default:
                // The failure path does nothing here, and success only scrolls, with the same
                // empty-list check as above.
                if (getResultCode() == -1) {
                    ArrayList list = screen.messageList;
                    if (list != null && list.size() > 0) {
                        screen.binding.chatRecyclerView.scrollToPosition(screen.messageList.size() - 1);
                    }
                }
                break;
        }
    }
}
