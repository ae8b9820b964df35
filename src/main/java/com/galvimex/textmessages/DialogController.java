/*
 * Holds only the dialog, fixed at construction and never replaced.
 */
package com.galvimex.textmessages;

import android.app.Dialog;

/**
 * The dialog a list dialog's rows belong to.
 */
public final class DialogController {
    public final Dialog dialog;

    public DialogController(Dialog dialog) {
        this.dialog = dialog;
    }
}
