/*
 * Maps time t to one of two fifth-power curves, chosen by kind.
 */
package com.galvimex.textmessages;

import android.view.animation.Interpolator;

/**
 * The two easing curves of the drag auto-scroll. Kind 0 eases by elapsed time (t^5: slow start,
 * fast end); kind 1 caps by how far the item is past the edge ((t-1)^5 + 1: fast start, slow end).
 */
public final class InterpolatorFactory implements Interpolator {
    public final int kind;

    public InterpolatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        if (kind == 0) {
            // At t=0.5 this gives 0.03125.
            return t * t * t * t * t;
        }
        // Every kind other than 0 takes this branch; at t=0.5, u is -0.5 and the result is 1 -
        // 0.03125 = 0.96875.
        float u = t - 1.0f;
        return u * u * u * u * u + 1.0f;
    }
}
