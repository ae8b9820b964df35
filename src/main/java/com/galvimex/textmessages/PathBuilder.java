/*
 * Records the outline of a shape corner or edge as replayable steps plus shadow arcs. reset starts
 * a new outline, lineTo appends steps and moves the end point, addConnectingShadow bridges shadow
 * directions at that end point, and applyToPath replays the steps into an android Path. Callers
 * must reset before building, because the lists and angles otherwise carry over from the last
 * outline.
 */
package com.galvimex.textmessages;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

/**
 * The outline of one shape corner or edge, kept as a list of steps (operations) and the shadow
 * arcs along it (shadowOperations). endX and endY are where the last step ends, and
 * currentShadowAngle the direction the outline's shadow faces there.
 */
public final class PathBuilder {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float currentShadowAngle;
    public float endShadowAngle;
    public final ArrayList operations = new ArrayList();
    public final ArrayList shadowOperations = new ArrayList();

    /** One step of the outline. */
    public abstract static class Operation {
        public abstract void applyToPath(Matrix transform, Path path);
    }

    /** A straight step to x, y. */
    public static final class LineOperation extends Operation {
        public final float x;
        public final float y;

        public LineOperation(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public void applyToPath(Matrix transform, Path path) {
            // Points already in the path are mapped back to local coordinates, the line is added
            // there, and the whole path is then mapped forward again. This way x and y are given
            // in the step's own frame.
            Matrix inverse = new Matrix();
            transform.invert(inverse);
            path.transform(inverse);
            path.lineTo(this.x, this.y);
            path.transform(transform);
        }
    }

    /**
     * Starts again at (0, startY) with no steps; the shadow starts facing shadowStartAngle and
     * ends facing shadowStartAngle + shadowSweepAngle.
     */
    public void reset(float startY, float shadowStartAngle, float shadowSweepAngle) {
        this.startX = 0.0f;
        this.startY = startY;
        this.endX = 0.0f;
        this.endY = startY;
        this.currentShadowAngle = shadowStartAngle;
        // The end angle wraps into 0 to 360: a start of 180 with a sweep of 270 gives an end angle
        // of 90.
        this.endShadowAngle = (shadowStartAngle + shadowSweepAngle) % 360.0f;
        this.operations.clear();
        this.shadowOperations.clear();
    }

    /**
     * Only the end point moves; lineTo records no shadow arc.
     */
    public void lineTo(float x, float y) {
        this.operations.add(new LineOperation(x, y));
        this.endX = x;
        this.endY = y;
    }

    /**
     * Turns the shadow from currentShadowAngle to startAngle with a zero-size arc at the end
     * point, so the shadows of two steps meet. A turn of more than 180 degrees adds nothing.
     */
    public void addConnectingShadow(float startAngle) {
        if (this.currentShadowAngle == startAngle) {
            return;
        }
        // This is the turn from the current angle, made positive before the modulo. From 270 to 0
        // gives (0 - 270 + 360) % 360 = 90, which is added; from 0 to 270 gives 270, which is
        // skipped.
        float sweep = ((startAngle - this.currentShadowAngle) + 360.0f) % 360.0f;
        if (sweep > 180.0f) {
            // The current angle is left unchanged here, so a later call still turns from the old
            // direction.
            return;
        }
        // The start and end points are both the end point, so the arc covers no length and only
        // turns the shadow.
        ArcPath corner = new ArcPath(this.endX, this.endY, this.endX, this.endY);
        corner.startAngle = this.currentShadowAngle;
        corner.sweepAngle = sweep;
        this.shadowOperations.add(new LinePath(corner));
        this.currentShadowAngle = startAngle;
    }

    /** Adds every step to path, mapped by transform. */
    public void applyToPath(Matrix transform, Path path) {
        // Steps replay in the order they were added.
        for (Object operation : this.operations) {
            ((Operation) operation).applyToPath(transform, path);
        }
    }
}
