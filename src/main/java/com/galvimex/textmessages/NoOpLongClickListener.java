/*
 * Long-click listener that returns false in every mode, so it never consumes a long press and the
 * view's other handling of the event goes on.
 */
package com.galvimex.textmessages;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener
{
    public final int mode;
    
    public NoOpLongClickListener(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public boolean onLongClick(final View view) {
        switch (this.mode) {
            default: {
                return false;
            }
            case 1: {
                return false;
            }
            case 0: {
                return false;
            }
        }
    }
}
