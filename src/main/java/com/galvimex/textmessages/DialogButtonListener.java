/*
 * Click listener for dialog buttons: it dismisses the dialog first, then runs the supplied action
 * and ignores its result. Every type value, including any outside 0 to 2, takes the same two
 * steps.
 */
package com.galvimex.textmessages;

import android.app.Dialog;
import android.view.View;

import com.galvimex.textmessages.EndCall.screen.act.AfterCallSettingAct;

/** Dismisses the dialog, then runs the given action. */
public final class DialogButtonListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    public final ValueSupplier action;

    public DialogButtonListener(Dialog dialog, ValueSupplier valueSupplier, int type) {
        this.type = type;
        this.dialog = dialog;
        this.action = valueSupplier;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                // The dialog is already dismissed when the action runs, so an action that opens
                // the next dialog replaces this one rather than stacking on it. AfterCallAction
                // types 7, 9 and its default open such a dialog.
                this.dialog.dismiss();
                this.action.invoke();
                return;
            }
            case 1: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                this.dialog.dismiss();
                this.action.invoke();
                return;
            }
            case 2: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                this.dialog.dismiss();
                this.action.invoke();
                return;
            }
            default: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                this.dialog.dismiss();
                this.action.invoke();
                return;
            }
        }
    }
}
