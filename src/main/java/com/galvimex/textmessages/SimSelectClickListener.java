/*
 * Click handler for a SIM choice in ChatScreen's SIM dialog, where caseId 0 chooses SIM index 0
 * and any other value chooses index 1. Both branches take the same steps with only the index
 * differing, and they use the ChatScreen's simDialog, so that dialog must exist when the click
 * arrives.
 */
package com.galvimex.textmessages;

import android.view.View;

import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.simCard.SimChangedReceiver;

public final class SimSelectClickListener implements View.OnClickListener {
    /**
     * Label passed to selectSim with the chosen index; it is not written to preferences.
     */
    public final String simName;
    public final ChatScreen chatScreen;
    /**
     * 0 picks the first SIM; every other value goes to the default branch and picks index 1.
     */
    public final int caseId;

    public SimSelectClickListener(ChatScreen screen, String simLabel, int type) {
        this.caseId = type;
        this.chatScreen = screen;
        this.simName = simLabel;
    }

    @Override
    public final void onClick(View v) {
        String simName;
        ChatScreen screen;
        switch (this.caseId) {
            case 0:
                screen = this.chatScreen;
                simName = this.simName;
                // The choice is stored both in preferences under "FsimIntStatic" and in the static
                // SimChangedReceiver.lastSimState, then the screen updates and the dialog closes.
                AppSettings.instance.putPrefInt(screen.getApplicationContext(), 0, "FsimIntStatic");
                SimChangedReceiver.lastSimState = 0;
                screen.selectSim(0, simName);
                screen.refreshSimState();
                // The dialog is dismissed only after the preference, the static state and the
                // screen have all been updated.
                screen.simDialog.dismiss();
                break;
            default:
                screen = this.chatScreen;
                simName = this.simName;
                AppSettings.instance.putPrefInt(screen.getApplicationContext(), 1, "FsimIntStatic");
                SimChangedReceiver.lastSimState = 1;
                screen.selectSim(1, simName);
                screen.refreshSimState();
                screen.simDialog.dismiss();
                break;
        }
    }
}
