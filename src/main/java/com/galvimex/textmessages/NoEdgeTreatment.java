/*
 * A layer subclass that keeps its base constructor and base bounds call but draws nothing and has
 * no extent.
 */
package com.galvimex.textmessages;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

// A layer that draws nothing and reports empty bounds.
public final class NoEdgeTreatment extends BaseOutputStream {
    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        // The base call runs first and its output in rectF is then overwritten, so callers always
        // see a zero-sized rectangle.
        super.getBounds(rectF, matrix, z);
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int parentAlpha) {
    }

    public NoEdgeTreatment(final LayerHost callback, final BaseLayer layerModel) {
        super(callback, layerModel);
    }
}
