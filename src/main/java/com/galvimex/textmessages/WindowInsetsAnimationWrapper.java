/*
 * Adapts a platform WindowInsetsAnimation to the InsetsAnimationImpl type, forwarding duration,
 * interpolated fraction, type mask and fraction updates to the wrapped object.
 */
package com.galvimex.textmessages;

import android.view.WindowInsetsAnimation;

public final class WindowInsetsAnimationWrapper extends InsetsAnimationImpl {
    public final WindowInsetsAnimation animation;

    public WindowInsetsAnimationWrapper(WindowInsetsAnimation windowInsetsAnimation) {
        // The parent gets zeros and null because the four overrides below read from the wrapped
        // animation, not from parent state.
        super(0, null, 0L);
        this.animation = windowInsetsAnimation;
    }

    @Override
    public final long getDurationMillis() {
        return this.animation.getDurationMillis();
    }

    @Override
    public final float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override
    public final int getTypeMask() {
        return this.animation.getTypeMask();
    }

    @Override
    public final void setFraction(float f) {
        this.animation.setFraction(f);
    }
}
