/*
 * Draws the stroke everywhere except inside a clip rectangle held in its ClipRectState.
 * setClipRect changes that rectangle and invalidates only when an edge actually differs, and an
 * empty rectangle turns clipping off.
 */
package com.galvimex.textmessages;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClipRectDrawable extends BaseClipDrawable {
    public static final int DEFAULT_FLAGS =
            0;

    public ClipRectState state;

    public ClipRectDrawable(ClipRectState state) {
        super(state);
        this.state = state;
    }

    @Override
    public final void drawStrokeShape(Canvas canvas) {
        // An empty rectangle, such as 0,0,0,0, draws the plain stroke and skips the save/restore
        // pair.
        if (state.clipRect.isEmpty()) {
            super.drawStrokeShape(canvas);
        } else {
            // Saving before clipOutRect lets restore remove the clip, so later drawing on the same
            // canvas is not cut.
            canvas.save();
            canvas.clipOutRect(state.clipRect);

            super.drawStrokeShape(canvas);
            canvas.restore();
        }
    }

    public final void setClipRect(float left, float top, float right, float bottom) {
        RectF clipRect = state.clipRect;
        // Comparing all four edges avoids a redraw when the same bounds are set again.
        if (left != clipRect.left || top != clipRect.top
                || right != clipRect.right || bottom != clipRect.bottom) {
            clipRect.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public final Drawable mutate() {
        // The new state keeps the same clipRect instance as the old one.
        state = new ClipRectState(state);
        return this;
    }
}
