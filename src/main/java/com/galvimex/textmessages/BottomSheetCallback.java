/*
 * Ties a sheet's hidden state to its dialog. It calls cancel rather than dismiss, so the dialog's
 * cancel listener runs too.
 */
package com.galvimex.textmessages;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Sheet state listener of a BottomSheetDialog: a sheet swiped away (hidden) cancels the dialog.
 */
public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetDialog dialog;

    public BottomSheetCallback(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Other states, such as dragging, settling, collapsed or expanded, leave the dialog open.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
