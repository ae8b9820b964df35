/*
 * On each frame of a value animation, shrinks a sibling margin from the start value toward 0 by
 * the animated fraction. The margin is applied through the side sheet behavior's sheetDelegate,
 * which is reached by name through HiddenMembers. The view is then laid out again.
 */
package com.galvimex.textmessages;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final View view;
    public final ViewGroup.MarginLayoutParams params;
    public final int startValue;

    public SideSheetAnimationListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams params, int startValue, View view) {
        this.behavior = sideSheetBehavior;
        this.params = params;
        this.startValue = startValue;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object delegate = HiddenMembers.get(this.behavior, "sheetDelegate");
        // For example, a start of 120 at fraction 0.25 gives 90, and the margin reaches 0 when the
        // fraction reaches 1.
        HiddenMembers.call(delegate, "updateCoplanarSiblingAdjacentMargin", this.params, AnimationUtils.lerp(this.startValue, 0, valueAnimator.getAnimatedFraction()));
        this.view.requestLayout();
    }
}
