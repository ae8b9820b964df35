/*
 * Builds a rounded corner: a quarter arc from 180 to 270 degrees inside a square whose side is
 * twice the scaled corner size. A matching shadow segment is added, and the builder's end point is
 * left at the arc's end so the next edge can continue from there. The interpolation value scales
 * the corner from flat at 0 to its full size at 1.
 */
package com.galvimex.textmessages;

public final class RoundedCornerTreatment extends CornerTreatment {
    public RoundedCornerTreatment() {
    }

    @Override
    public final void getCornerPath(PathBuilder pathBuilder, float interpolation, float size) {
        // The scaled radius, size times interpolation, is the path's starting offset.
        pathBuilder.reset(size * interpolation, 180.0f, 90.0f);
        float diameter = size * 2.0f * interpolation;
        ArcPath arcPath = new ArcPath(0.0f, 0.0f, diameter, diameter);
        arcPath.startAngle = 180.0f;
        arcPath.sweepAngle = 90.0f;
        pathBuilder.operations.add(arcPath);
        LinePath linePath = new LinePath(arcPath);
        pathBuilder.addConnectingShadow(180.0f);
        pathBuilder.shadowOperations.add(linePath);
        pathBuilder.currentShadowAngle = 270.0f;
        // End point of the quarter arc on its bounding circle.
        float center = (0.0f + diameter) * 0.5f;
        // With size 8 and interpolation 1, the diameter is 16, so the center and the radius are
        // both 8. At 270 degrees the cosine is 0 and the sine is -1, so the end point is (8, 0).
        float radius = (diameter - 0.0f) / 2.0f;
        double angle = 270.0f;
        pathBuilder.endX = (float) Math.cos(Math.toRadians(angle)) * radius + center;
        pathBuilder.endY = radius * (float) Math.sin(Math.toRadians(angle)) + center;
    }

    /**
     * The int argument is ignored.
     */
    public RoundedCornerTreatment(int variant) {
    }
}
