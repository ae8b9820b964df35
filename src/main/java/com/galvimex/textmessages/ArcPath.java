/*
 * One path-building step that appends an arc to a Path whose points are already in transformed
 * coordinates, while the oval and angles are given untransformed.
 */
package com.galvimex.textmessages;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A path step that draws an arc of the oval inside left, top, right, bottom, from startAngle
 * through sweepAngle degrees.
 */
public final class ArcPath extends PathBuilder.Operation {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcPath(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void applyToPath(Matrix transform, Path path) {
        // The path is mapped back by the inverse, the arc is added in untransformed space, and the
        // whole path is mapped forward again, so the new arc lands under transform like the
        // earlier segments.
        Matrix inverse = new Matrix();
        transform.invert(inverse);
        path.transform(inverse);
        path.arcTo(new RectF(this.left, this.top, this.right, this.bottom), this.startAngle, this.sweepAngle, false);
        path.transform(transform);
    }
}
