/*
 * Touch listener that returns true for every event in both branches, so the view it is attached to
 * consumes all touches and they go no further.
 */
package com.galvimex.textmessages;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {

    public final int kind;

    public ConsumeTouchListener(int i) {
        this.kind = i;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
