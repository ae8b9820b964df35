/*
 * Every Drawable call is forwarded to delegateDrawable from VectorDrawableBase. While that field
 * is null, drawing and the setters do nothing and the queries return neutral defaults.
 */
package com.galvimex.textmessages;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A vector drawable that draws through the platform vector drawable it wraps.
 */
public final class CompatVectorDrawable extends VectorDrawableBase {

    @Override
    public void draw(Canvas canvas) {
        if (this.delegateDrawable != null) {
            this.delegateDrawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The delegate keeps bounds of its own, so they are copied on every change; otherwise it
        // would keep drawing at its old size.
        if (this.delegateDrawable != null) {
            this.delegateDrawable.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (this.delegateDrawable != null) {
            this.delegateDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (this.delegateDrawable != null) {
            this.delegateDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // With no delegate this reports TRANSLUCENT, so nothing treats the drawable as covering
        // its area.
        return this.delegateDrawable != null ? this.delegateDrawable.getOpacity() : PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 is the Drawable convention for having no intrinsic size, so the drawable is sized
        // only by its bounds.
        return this.delegateDrawable != null ? this.delegateDrawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.delegateDrawable != null ? this.delegateDrawable.getIntrinsicHeight() : -1;
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        // Each call builds a new wrapper around the delegate's state. null means the drawable
        // cannot be recreated from a constant state.
        return this.delegateDrawable != null ? new VectorStateWrapper(this.delegateDrawable.getConstantState()) : null;
    }
}
