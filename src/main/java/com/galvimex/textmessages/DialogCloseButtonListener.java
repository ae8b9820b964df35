/*
 * Each listener is bound to one dialog at construction, and a click acts on that dialog only.
 */
package com.galvimex.textmessages;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseButtonListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    /**
     * The dialog is required: with a null dialog, every click throws when dismiss is called.
     */
    public DialogCloseButtonListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every kind, including values outside 0 to 3, only dismisses the dialog, so the kind
        // passed in never changes what a click does.
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
