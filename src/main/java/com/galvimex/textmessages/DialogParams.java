/*
 * Both fields are mutable and start unset: the listener is null and keepOpen is false.
 */
package com.galvimex.textmessages;

import android.content.DialogInterface;

/**
 * What a list dialog does when a row is tapped: the listener to call, and whether the dialog then
 * stays open.
 */
public final class DialogParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean keepOpen;
}
