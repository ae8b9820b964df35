/*
 * Base of the drawn animation layers. draw copies the parent's matrix into the layer's own matrix
 * and passes that copy to the subclass's drawLayer, so nothing the layer does to it reaches the
 * caller's matrix.
 */
package com.galvimex.textmessages;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * One drawn layer of an animation. getBounds gives the layer's bounds under the parent matrix
 * (empty here: a layer adds to them only what it draws); draw draws the layer with its matrix and
 * alpha through drawLayer.
 */
public abstract class BaseOutputStream {
    public final LayerHost host;
    public final BaseLayer layerModel;
    public final Matrix boundsMatrix = new Matrix();
    public final Matrix matrix = new Matrix();

    public BaseOutputStream(LayerHost host, BaseLayer layerModel) {
        this.host = host;
        this.layerModel = layerModel;
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Starts the bounds empty and records the parent matrix; applyParents is not used here.
        outBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        this.boundsMatrix.set(parentMatrix);
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        this.matrix.set(parentMatrix);
        drawLayer(canvas, this.matrix, parentAlpha);
    }

    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
