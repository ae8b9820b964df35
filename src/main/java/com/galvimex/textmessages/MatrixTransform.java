/*
 * getMatrix rebuilds one reused Matrix from the public fields on each call, so callers set the
 * fields first and then read the matrix.
 */
package com.galvimex.textmessages;

import android.graphics.Matrix;

/**
 * The transform of a group of drawn elements: moved by translateX/Y, rotated by rotation degrees
 * and scaled by scaleX/Y, in that order around the anchor point.
 */
public final class MatrixTransform {
    public final Matrix matrix = new Matrix();
    public float anchorX;
    public float anchorY;
    public float translateX;
    public float translateY;
    public float rotation;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    public Matrix getMatrix() {
        Matrix matrix = this.matrix;
        // The same Matrix object is reset and returned each time, so a matrix kept by a caller
        // changes on the next call.
        matrix.reset();
        // Each pre call applies before the earlier ones, so a point is shifted by -anchor, scaled,
        // rotated and then translated; with anchor (10,10) and scale 2, (11,10) maps to (2,0).
        matrix.preTranslate(this.translateX, this.translateY);
        matrix.preRotate(this.rotation);
        matrix.preScale(this.scaleX, this.scaleY);
        matrix.preTranslate(-this.anchorX, -this.anchorY);
        return matrix;
    }
}
