/*
 * Draws a TabLayout's selected-tab indicator under its tab views, using that TabLayout's indicator
 * drawable and reading or writing its non-public fields through HiddenMembers. Children are the
 * tab views, indexed by tab position. Layout either snaps the indicator to the stored
 * indicatorPosition or retargets a running animation. animateToTab moves it through a
 * ValueAnimator with an IndicatorAnimatorListener, draw places it vertically by gravity, and
 * onMeasure gives tabs equal widths when they fit.
 */
package com.galvimex.textmessages;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;


public final class TabIndicatorView extends LinearLayout {
    public static final int DEFAULT_OFFSET = 0;

    public final TabLayout tabLayout;

    /**
     * Null until animateToTab runs with desiredStartPosition true. The false branch of
     * animateToTab uses it directly, so it needs an existing animator; onLayout only takes that
     * branch while one is running.
     */
    public ValueAnimator indicatorAnimator;

    public TabIndicatorView(TabLayout tabLayoutRef, Context ctx) {
        super(ctx);
        this.tabLayout = tabLayoutRef;
        // ViewGroups skip their own drawing by default; clearing that flag makes draw run so the
        // indicator gets painted.
        this.setWillNotDraw(false);
    }

    /**
     * Snaps the indicator's left and right to the bounds FontRequestConfig computes for the tab,
     * keeps its top and bottom, and stores the position as indicatorPosition.
     */
    public final void setIndicatorToTab(int tabPosition) {
        TabLayout tabLayout = this.tabLayout;
        // Leaves the indicator alone when the pager scroll state is nonzero and either edge already
        // differs from the -1 placeholder.
        if ((int) HiddenMembers.get(tabLayout, "viewPagerScrollState") != 0
                && (tabLayout.getTabSelectedIndicator().getBounds().left != -1
                        || tabLayout.getTabSelectedIndicator().getBounds().right != -1)) {
            return;
        }
        View tab = getChildAt(tabPosition);
        Object strategy = HiddenMembers.get(tabLayout, "tabIndicatorInterpolator");
        Drawable indicator = tabLayout.getTabSelectedIndicator();
        // Has no effect beyond throwing NullPointerException when tabIndicatorInterpolator is
        // null.
        strategy.getClass();
        RectF bounds = FontRequestConfig.getIndicatorBounds(tabLayout, tab);
        indicator.setBounds(
                (int) bounds.left,
                indicator.getBounds().top,
                (int) bounds.right,
                indicator.getBounds().bottom);
        HiddenMembers.set(tabLayout, "indicatorPosition", tabPosition);
    }

    /**
     * Sets top to 0 and bottom to indicatorHeight, so the bounds height that draw reads equals
     * indicatorHeight.
     */
    public final void setIndicatorHeight(int indicatorHeight) {
        TabLayout tabLayout = this.tabLayout;
        Rect b = tabLayout.getTabSelectedIndicator().getBounds();
        tabLayout.getTabSelectedIndicator().setBounds(b.left, 0, b.right, indicatorHeight);
        requestLayout();
    }

    /**
     * When the start tab is laid out, the TabLayout's interpolator places the indicator for the
     * given progress. Otherwise left and right become -1, which gives zero width so draw skips the
     * indicator, and which is the placeholder that setIndicatorToTab checks.
     */
    public final void animateIndicatorBetween(View tabFrom, View tabTo, float tabProgress) {
        TabLayout tabLayout = this.tabLayout;
        boolean hasSize = tabFrom != null && tabFrom.getWidth() > 0;
        if (hasSize) {
            Object strategy = HiddenMembers.get(tabLayout, "tabIndicatorInterpolator");
            HiddenMembers.call(strategy, "updateIndicatorForOffset", tabLayout, tabFrom, tabTo, tabProgress, tabLayout.getTabSelectedIndicator());
        } else {
            Drawable i = tabLayout.getTabSelectedIndicator();
            i.setBounds(-1, i.getBounds().top, -1, tabLayout.getTabSelectedIndicator().getBounds().bottom);
        }
        postInvalidateOnAnimation();
    }

    /**
     * Does nothing when indicatorPosition already equals position; endIndex is used as the
     * duration in milliseconds. indicatorPosition is updated before any frame runs, and a missing
     * target tab snaps the indicator to the selected tab instead.
     */
    public final void animateToTab(int position, int endIndex, boolean desiredStartPosition) {
        TabLayout tabLayout = this.tabLayout;
        if ((int) HiddenMembers.get(tabLayout, "indicatorPosition") == position) {
            return;
        }
        View startTab = getChildAt(tabLayout.getSelectedTabPosition());
        View endTab = getChildAt(position);
        if (endTab == null) {
            setIndicatorToTab(tabLayout.getSelectedTabPosition());
            return;
        }
        HiddenMembers.set(tabLayout, "indicatorPosition", position);
        ValueAnimator.AnimatorUpdateListener updateListener =
                new IndicatorAnimatorListener(this, startTab, endTab);
        // True starts a new 0-to-1 animator with the TabLayout's time interpolator. False keeps
        // the running animator and its progress and only swaps in a listener for the new tabs, so
        // the duration, such as the -1 from onLayout, goes unused.
        if (desiredStartPosition) {
            ValueAnimator positionAnimator = new ValueAnimator();
            indicatorAnimator = positionAnimator;
            positionAnimator.setInterpolator((TimeInterpolator) HiddenMembers.get(tabLayout, "tabIndicatorTimeInterpolator"));
            positionAnimator.setDuration(endIndex);
            positionAnimator.setFloatValues(0, 1);
            positionAnimator.addUpdateListener(updateListener);
            positionAnimator.start();
        } else {
            indicatorAnimator.removeAllUpdateListeners();
            indicatorAnimator.addUpdateListener(updateListener);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;
        // A negative bounds height, where bottom is less than top, falls back to the drawable's
        // intrinsic height.
        int height = tabLayout.getTabSelectedIndicator().getBounds().height();
        if (height < 0) {
            height = tabLayout.getTabSelectedIndicator().getIntrinsicHeight();
        }
        int indicatorTop = 0;
        int indicatorBottom = 0;
        int i14 = tabLayout.getTabIndicatorGravity();
        // Gravity 0 pins the indicator to the bottom, 1 centres it, 2 pins it to the top and 3
        // spans the full height; other values leave both edges at 0. For a 48px view and a 4px
        // indicator, gravity 1 gives top 22 and bottom 26.
        if (i14 == 0) {
            indicatorTop = getHeight() - height;
            indicatorBottom = getHeight();
        } else if (i14 == 1) {
            indicatorTop = (getHeight() - height) / 2;
            indicatorBottom = (getHeight() + height) / 2;
        } else if (i14 == 2) {
            indicatorTop = 0;
            indicatorBottom = height;
        } else if (i14 == 3) {
            indicatorTop = 0;
            indicatorBottom = getHeight();
        }
        // A zero or negative width, as after animateIndicatorBetween sets -1 edges, skips the
        // indicator. It is drawn before super.draw, so the tab views paint over it.
        if (tabLayout.getTabSelectedIndicator().getBounds().width() > 0) {
            Rect bounds = tabLayout.getTabSelectedIndicator().getBounds();
            tabLayout.getTabSelectedIndicator().setBounds(bounds.left, indicatorTop, bounds.right, indicatorBottom);
            tabLayout.getTabSelectedIndicator().draw(canvas);
        }
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ValueAnimator anim = this.indicatorAnimator;
        TabLayout tabLayout = this.tabLayout;
        // A running animation is retargeted at the selected tab while keeping its progress.
        // Otherwise an unset indicatorPosition of -1 is initialised from the selected tab, and the
        // indicator snaps there.
        if (anim != null && indicatorAnimator.isRunning()) {
            animateToTab(tabLayout.getSelectedTabPosition(), -1, false);
        } else {
            if ((int) HiddenMembers.get(tabLayout, "indicatorPosition") == -1) {
                HiddenMembers.set(tabLayout, "indicatorPosition", tabLayout.getSelectedTabPosition());
            }
            setIndicatorToTab((int) HiddenMembers.get(tabLayout, "indicatorPosition"));
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            return;
        }
        TabLayout tabLayout = this.tabLayout;
        int tabLayoutMode = tabLayout.getTabGravity();
        // Continues only when the tab gravity is 1 (centre) or the mode is 2 (auto).
        if (tabLayoutMode != 1 && tabLayout.getTabMode() != 2) {
            return;
        }
        int tabCount = this.getChildCount();
        int i = 0;
        for (int child = 0; child < tabCount; ++child) {
            View tabView = this.getChildAt(child);
            if (tabView.getVisibility() == VISIBLE) {
                i = Math.max(i, tabView.getMeasuredWidth());
            }
        }
        if (i <= 0) {
            return;
        }
        boolean remeasure = false;
        int same = (int) DisplayUtils.dpToPx(this.getContext(), 16);
        // Checks whether the widest tab times the tab count leaves 16dp free on each side. With 3
        // tabs of up to 100px in 400px at 32px per 16dp, 300 <= 336, so every tab gets width 100
        // and weight 0.
        boolean tabsFillAvailableWidth = i * tabCount <= this.getMeasuredWidth() - (same * 2);
        if (tabsFillAvailableWidth) {
            for (int child = 0; child < tabCount; ++child) {
                LayoutParams lp = (LayoutParams) this.getChildAt(child).getLayoutParams();
                if (lp.width != i || lp.weight != 0) {
                    lp.width = i;
                    lp.weight = 0;
                    remeasure = true;
                }
            }
        } else {
            // Tabs do not fit, so the tab gravity is set to 0 (fill) and the tab views are updated
            // before remeasuring.
            HiddenMembers.set(tabLayout, "tabGravity", 0);
            HiddenMembers.call(tabLayout, "updateTabViews", false);
            remeasure = true;
        }
        // Measures again only when a layout param or the gravity changed.
        if (remeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
