/*
 * Handles clicks on the chat screen's controls, with action choosing the behaviour for each
 * control it is attached to. Actions 0 and 1 both open the contact header, 2 calls the current
 * conversation's number, 3 goes back, 4 leaves selection mode, and any other value sends the typed
 * message. Actions 2 and 4 read the static ChatScreen.currentConversation, so it must be set
 * before they fire.
 */
package com.galvimex.textmessages;

import android.util.Patterns;
import android.view.View;

import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.simCard.SimChangedReceiver;

// Click handler for the chat screen's buttons; the action selects which button it serves.
public final class ChatScreenClickListener implements View.OnClickListener {
    public final int action;
    public final ChatScreen screen;

    public ChatScreenClickListener(ChatScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                screen.onContactHeaderClick();
                break;
            case 1:
                screen.onContactHeaderClick();
                break;
            case 2:
                screen.callPhoneNumber(ChatScreen.currentConversation.getPhonenumber());
                break;
            case 3:
                screen.onBackPressed();
                break;
            case 4:
                // Leave selection mode and restore the bottom bar that fits the sender
                if (Patterns.PHONE.matcher(ChatScreen.currentConversation.getPhonenumber()).matches()
                        && ChatScreen.currentConversation.getPhonenumber().length() > 9
                        && ChatScreen.currentConversation.getPhonenumber().length() <= 16) {
                    // A number that matches Patterns.PHONE and has 10 to 16 characters counts as
                    // one that can be replied to: the reply bar and options show and the banner
                    // stays hidden. For example, a 12-character number takes this branch, while a
                    // 5-digit short code takes the else branch.
                    screen.binding.replyLayout.setVisibility(View.VISIBLE);
                    screen.binding.noReplyLayout.setVisibility(View.GONE);
                    screen.binding.replyOptionsView.setVisibility(View.VISIBLE);
                    screen.bannerAdLayout.setVisibility(View.GONE);
                } else {
                    screen.binding.replyLayout.setVisibility(View.GONE);
                    screen.binding.noReplyLayout.setVisibility(View.VISIBLE);
                    screen.binding.replyOptionsView.setVisibility(View.GONE);
                    // The banner only appears in the no-reply layout, and only when the remote
                    // flag is exactly "yes".
                    if (AdManager.chatScreenBannerGoogleShow.equals("yes")) {
                        screen.bannerAdLayout.setVisibility(View.VISIBLE);
                    } else {
                        screen.bannerAdLayout.setVisibility(View.GONE);
                    }
                }
                screen.binding.selectionToolbar.setVisibility(View.GONE);
                screen.isSelectionMode = false;
                break;
            default:
                // Without SMS permission, access is requested. An empty input shows a toast.
                // Otherwise the SIM-change flag is cleared, and the user picks a SIM when more
                // than one is listed; with one or none, the message goes out on index 0.
                if (PermissionUtils.canSendSms(screen)) {
                    if (!screen.binding.messageInput.getText().toString().isEmpty()) {
                        if (SimChangedReceiver.handlingSimChange) {
                            SimChangedReceiver.handlingSimChange = false;
                        }
                        if (screen.simList.size() > 1) {
                            screen.showSimPicker();
                        } else {
                            screen.sendMessage(0);
                        }
                    } else {
                        ToastUtils.show(screen, screen.getString(R.string.msg_cannot_empty));
                    }
                } else {
                    screen.requestSmsAccess();
                }
                break;
        }
    }
}
