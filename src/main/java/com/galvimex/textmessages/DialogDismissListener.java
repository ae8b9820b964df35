/*
 * Closes the dialog it was built with. Each mode, including the default, only calls dismiss, so
 * the mode value has no effect on the result.
 */
package com.galvimex.textmessages;

import android.app.Dialog;
import android.view.View;

import com.galvimex.textmessages.screens.MainScreen;

import java.util.ArrayList;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    /**
     * The dialog must be non-null; the click calls dismiss on it directly.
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
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                ArrayList conversations = MainScreen.conversations;
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
