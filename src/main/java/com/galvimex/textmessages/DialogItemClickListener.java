/*
 * Forwards a list item click in a dialog to the configured listener with the item position, then
 * dismisses the dialog unless the params ask to keep it open.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final DialogController controller;

    public DialogItemClickListener(DialogParams dialogParams, DialogController dialogController) {
        this.params = dialogParams;
        this.controller = dialogController;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        DialogParams dialogParams = this.params;
        // The listener runs before any dismissal, so it still gets the open dialog. Tapping the
        // third item passes position 2.
        dialogParams.onClickListener.onClick(this.controller.dialog, position);
        // With keepOpen true the dialog stays up for further picks.
        if (!dialogParams.keepOpen) {
            this.controller.dialog.dismiss();
        }
    }
}
