/*
 * Reacts to a SIM-change broadcast by refreshing the SIM selector on whichever chat screen is
 * currently shown, then closing that screen's SIM dialog if it is open. State is shared through
 * static fields: each screen's static instance and visibleState are read here, and
 * handlingSimChange is exposed for other code.
 */
package com.galvimex.textmessages.simCard;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;

public class SimChangedReceiver extends BroadcastReceiver {
    public static boolean handlingSimChange;
    public static int lastSimState = -1;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Raised before any screen is touched and lowered only inside a branch that handled a
        // screen, so it stays true when neither screen has visibleState 1.
        handlingSimChange = true;

        if (ChatScreen.instance != null && ChatScreen.visibleState == 1) {
            ChatScreen.instance.simSelector.refresh();
            handlingSimChange = false;

            // Dismiss the dialog if it's showing
            Dialog dialog = ChatScreen.instance.simDialog;
            if (dialog != null && dialog.isShowing()) {
                ChatScreen.instance.simDialog.dismiss();
            }
        }

        if (StarredChatScreen.instance != null && StarredChatScreen.visibleState == 1) {
            StarredChatScreen.instance.simSelector.refresh();
            handlingSimChange = false;

            // Dismiss the dialog if it's showing
            Dialog dialog = StarredChatScreen.instance.simDialog;
            if (dialog != null && dialog.isShowing()) {
                StarredChatScreen.instance.simDialog.dismiss();
            }
        }
    }
}
