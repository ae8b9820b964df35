package com.galvimex.textmessages;

import android.view.View;

public final class VisibilityLayoutListener implements View.OnLayoutChangeListener {
    public final VisibilityCallback callback;
    public final View view;

    public VisibilityLayoutListener(VisibilityCallback callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        View view = this.view;
        // Fires on every layout change of the watched view, not of v, while it is VISIBLE. It
        // can fire repeatedly.
        if (view.getVisibility() == View.VISIBLE) {
            callback.onViewVisible(view);
        }
    }
}
