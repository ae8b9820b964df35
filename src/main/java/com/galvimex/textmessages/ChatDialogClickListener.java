/*
 * Cancel handler for the scheduling dialogs on a ChatScreen: it sets scheduleMode to 0, shows
 * schedule state 0 and dismisses the dialog.
 */
package com.galvimex.textmessages;

import android.content.DialogInterface;

import com.galvimex.textmessages.screens.ChatScreen;

public final class ChatDialogClickListener implements DialogInterface.OnClickListener {

    public final int caseId;
    public final ChatScreen screen;

    public ChatDialogClickListener(ChatScreen screen, int caseId) {
        this.caseId = caseId;
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // caseId 0 and every other value take the same three steps; ChatDatePickerListener passes
        // 1 for the time picker's Cancel button.
        if (this.caseId == 0) {
            this.screen.scheduleMode = 0;
            this.screen.showScheduleState(0);
            dialog.dismiss();
            return;
        }
        this.screen.scheduleMode = 0;
        this.screen.showScheduleState(0);
        dialog.dismiss();
    }
}
