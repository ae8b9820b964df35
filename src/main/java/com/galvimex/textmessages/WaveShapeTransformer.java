/*
 * Corner treatment that resets the path with the radius scaled by the interpolation along with 180
 * and 90, then draws one straight line.
 */
package com.galvimex.textmessages;

public final class WaveShapeTransformer extends CornerTreatment {
    @Override
    public final void transform(PathBuilder pathBuilder, float interpolation, float radius) {
        pathBuilder.reset(radius * interpolation, 180.0f, 90.0f);
        // The end point is (sin 90°·r·t, sin 0°·r·t), which is (r·t, 0); for example, radius 8 at
        // interpolation 0.5 ends at (4, 0).
        pathBuilder.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * ((double) radius) * ((double) interpolation)), (float) (Math.sin(Math.toRadians(0.0f)) * ((double) radius) * ((double) interpolation)));
    }
}
