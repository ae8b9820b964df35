/*
 * Global layout callback added to the spinner's view tree. On every layout pass it either closes
 * the popup or recomputes its width and shows it again.
 */
package com.galvimex.textmessages;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Keeps an open DropdownPopup in step with its spinner's layout (kind 1): the popup is resized and
 * shown again while the spinner stays visible, and dismissed once it is not.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DropdownPopup popup;
    public final int kind;
    /**
     * Reused on every pass, so no Rect is allocated per layout.
     */
    public final Rect visibleRect = new Rect();

    public LayoutListener(DropdownPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        DropdownPopup popup = this.popup;
        // getGlobalVisibleRect returns false when no part of the spinner is on screen, which
        // closes the popup just as detaching does.
        if (!popup.spinner.isAttachedToWindow() || !popup.spinner.getGlobalVisibleRect(this.visibleRect)) {
            popup.dismiss();
            return;
        }
        // The width is recomputed before show, so a popup that is already open takes the spinner's
        // new size.
        popup.computeContentWidth();
        popup.show();
    }
}
