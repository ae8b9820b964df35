/*
 * Constant state for ClipRectDrawable that carries the rectangle to clip out of the stroke, on top
 * of the base clip state it copies.
 */
package com.galvimex.textmessages;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClipRectState extends BaseClipState {
    public final RectF clipRect;

    public ClipRectState(BaseClipState orig, RectF clipRect) {
        super(orig);
        this.clipRect = clipRect;
    }

    public ClipRectState(ClipRectState orig) {
        super(orig);
        this.clipRect = orig.clipRect;
    }

    @Override
    public final Drawable newDrawable() {
        // The drawable built here uses this very state object, not a copy of it.
        BaseClipDrawable d = new ClipRectDrawable(this);
        d.invalidateSelf();
        return d;
    }
}
