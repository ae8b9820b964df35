/*
 * One class serves two unrelated callbacks, chosen by constructor. The dialog constructor is for
 * the outside click; the kind-only constructor is for the activity result and leaves the dialog
 * null.
 */
package com.galvimex.textmessages;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

/**
 * kind 2: click on the area outside a BottomSheetDialog's sheet, which cancels the dialog when it
 * is cancelable and cancels on outside touch. kind 1: result callback of MainScreen's default-SMS
 * request; the screen re-reads the default state itself when it resumes, so the result carries
 * nothing to act on.
 */
public final class DismissListener2 implements View.OnClickListener, ActivityResultCallback<Object> {
    public final int kind;
    public final BottomSheetDialog dialog;

    public DismissListener2(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    public DismissListener2(int kind) {
        this(null, kind);
    }

    @Override
    public void onClick(View view) {
        BottomSheetDialog sheet = this.dialog;
        // All three checks must pass: a non-cancelable sheet, one not showing, or one with
        // outside-touch cancel turned off ignores the click.
        if (sheet.cancelable && sheet.isShowing() && sheet.canceledOnTouchOutside) {
            sheet.cancel();
        }
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
