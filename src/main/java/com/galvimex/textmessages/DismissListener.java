/*
 * Built with the popup and a layout listener. On dismiss it removes that same listener from the
 * spinner's tree observer, so a closed popup no longer reacts to layout passes.
 */
package com.galvimex.textmessages;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * Stops a closed DropdownPopup from following its spinner's layout.
 */
public final class DismissListener implements PopupWindow.OnDismissListener {
    public final DropdownPopup popup;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public DismissListener(DropdownPopup popup, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    @Override
    public void onDismiss() {
        ViewTreeObserver observer = this.popup.spinner.getViewTreeObserver();
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(this.layoutListener);
        }
    }
}
