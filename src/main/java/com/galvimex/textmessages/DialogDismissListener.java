package com.galvimex.textmessages;

import android.app.Dialog;
import android.view.View;

import com.galvimex.textmessages.screens.BlockedScreen;
import com.galvimex.textmessages.screens.DetailScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.PermissionSetDefaultScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;
import com.galvimex.textmessages.screens.SwipeActionScreen;

import java.util.ArrayList;

/**
 * One click listener shared by several dialogs. The mode says which screen the dialog came from,
 * and every mode ends by dismissing the dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    /**
     * The second argument is the mode. Any value outside 0 to 5, including a negative one, takes
     * the default branch, which also only dismisses.
     */
    public DialogDismissListener(Dialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                boolean blockedActive = BlockedScreen.isActive;
                dialog.dismiss();
                break;
            case 1:
                int detailPosition = DetailScreen.currentPosition;
                dialog.dismiss();
                break;
            case 2:
                int detailIndex = DetailScreen.currentPosition;
                dialog.dismiss();
                break;
            case 3:
                ArrayList conversations = MainScreen.conversations;
                dialog.dismiss();
                break;
            case 4:
                int initialState = PermissionSetDefaultScreen.INITIAL_STATE;
                dialog.dismiss();
                break;
            case 5:
                StarredChatScreen starredScreen = StarredChatScreen.instance;
                dialog.dismiss();
                break;
            default:
                int swipeOption = SwipeActionScreen.selectedOption;
                dialog.dismiss();
                break;
        }
    }
}
