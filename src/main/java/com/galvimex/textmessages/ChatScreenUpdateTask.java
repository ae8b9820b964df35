/*
 * Applies one of three updates to the chat screen, chosen by action: refreshing the SIM icons,
 * showing the loaded message list, or marking a send as finished. It reads state held by the
 * screen (simList, messageList, messageSent) and writes view visibility or sendFinished. Because
 * it touches views, it must run on the thread that owns them.
 */
package com.galvimex.textmessages;

import android.view.View;

import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.simCard.SimChangedReceiver;

import java.util.List;

public final class ChatScreenUpdateTask implements Runnable {
    public final int action;
    public final ChatScreen screen;

    public ChatScreenUpdateTask(ChatScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Show the SIM icons only when more than one SIM is available
                if (PermissionUtils.canReadSimInfo(screen)) {
                    List list = screen.simList;
                    if (list != null && list.size() > 1) {
                        screen.binding.simIcon.setVisibility(View.VISIBLE);
                        screen.binding.sendSimIcon.setVisibility(View.VISIBLE);
                        // Slot 0 shows the SIM 1 icon and slot 1 the SIM 2 icon. Any other value
                        // keeps the icons visible with whatever image they already had.
                        int simSlot = SimChangedReceiver.lastSimState;
                        if (simSlot == 0) {
                            screen.binding.simIcon.setImageResource(R.drawable.ic_sim_1);
                            screen.binding.sendSimIcon.setImageResource(R.drawable.ic_sim_1);
                        } else if (simSlot == 1) {
                            screen.binding.simIcon.setImageResource(R.drawable.ic_sim_2);
                            screen.binding.sendSimIcon.setImageResource(R.drawable.ic_sim_2);
                        }
                    } else {
                        screen.binding.simIcon.setVisibility(View.GONE);
                        screen.binding.sendSimIcon.setVisibility(View.GONE);
                    }
                } else {
                    screen.binding.simIcon.setVisibility(View.GONE);
                    screen.binding.sendSimIcon.setVisibility(View.GONE);
                }
                break;
            case 1:
                // The adapter gets the whole list, then the view scrolls to the last index so the
                // newest message is in view before the loading view is hidden.
                screen.chatAdapter.setItems(screen.messageList);
                screen.binding.chatRecyclerView.scrollToPosition(screen.messageList.size() - 1);
                screen.binding.loadingView.setVisibility(View.GONE);
                break;
            default:
                // sendFinished is set here only when no success was recorded, because
                // SmsSendResultReceiver already sets it together with messageSent on success.
                if (!screen.messageSent) {
                    screen.sendFinished = true;
                }
                break;
        }
    }
}
