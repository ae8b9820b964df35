/*
 * Stateless helpers. getIndicatorBounds computes where the indicator sits under one tab,
 * updateIndicatorForOffset interpolates with lerp between two such bounds, and createImageParser
 * picks an ImageDeserializer mode from a format version.
 */
package com.galvimex.textmessages;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.PrecomputedTextCompat;

import com.google.android.material.tabs.TabLayout;

/**
 * Strategy object with three uses: the font loader of the emoji font request keeps one, text
 * checks whether a text is already precomputed, and a tab layout places its selection indicator
 * under the selected tab with it.
 */
public class FontRequestConfig {
    /**
     * Narrowest indicator, in dp, when it follows the tab's content instead of its full width.
     */
    public static final int MIN_INDICATOR_WIDTH = 24;

    public boolean isPrecomputedText(CharSequence charSequence) {
        // True only for PrecomputedTextCompat instances; a platform PrecomputedText is not one and
        // gives false.
        return charSequence instanceof PrecomputedTextCompat;
    }

    /**
     * The whole tab when the indicator spans full width, otherwise the tab's visible content,
     * widened around its centre to at least MIN_INDICATOR_WIDTH. A null tab gives an empty rect.
     */
    public static RectF getIndicatorBounds(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        // Views that are not ViewGroups have no children to measure, so they also get their full
        // bounds.
        if (tabLayout.isTabIndicatorFullWidth() || !(tab instanceof ViewGroup)) {
            return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
        }
        ViewGroup group = (ViewGroup) tab;
        // The edges start inverted so the first measured child sets both of them; if no child
        // qualifies, left stays greater than right.
        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Gone, invisible or zero-width children are skipped so they do not stretch the
            // indicator.
            if (child.getVisibility() == View.VISIBLE && child.getWidth() > 0) {
                left = Math.min(left, child.getLeft());
                right = Math.max(right, child.getRight());
            }
        }
        // No child qualified, so the indicator falls back to the tab's whole width, in the tab's
        // own coordinates.
        if (left > right) {
            left = 0;
            right = tab.getWidth();
        }
        // Converts dp to pixels, truncating: at density 2.0 the minimum is 48 px, and at 1.5 it is
        // 36.
        int minWidth = (int) (MIN_INDICATOR_WIDTH * tab.getResources().getDisplayMetrics().density);
        if (right - left < minWidth) {
            // Example: content from 40 to 60 with minWidth 48 gives centre 50 and edges 26 and 74;
            // an odd minWidth loses one pixel to integer division.
            int centre = (left + right) / 2;
            left = centre - minWidth / 2;
            right = centre + minWidth / 2;
        }
        // Child edges are relative to the tab, so adding tab.getLeft() moves them into the tab
        // layout's coordinates.
        return new RectF(tab.getLeft() + left, tab.getTop(), tab.getLeft() + right, tab.getBottom());
    }

    /**
     * Moves the indicator's edges between the bounds under startTab and endTab; offset 0 is the
     * start tab and 1 the end tab. Top and bottom stay as they are.
     */
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicator) {
        RectF start = getIndicatorBounds(tabLayout, startTab);
        RectF end = getIndicatorBounds(tabLayout, endTab);
        // The float edges are truncated to int before lerp, so any fractional part of the bounds
        // is lost.
        indicator.setBounds(
                lerp((int) start.left, (int) end.left, offset),
                indicator.getBounds().top,
                lerp((int) start.right, (int) end.right, offset),
                indicator.getBounds().bottom);
    }

    public static int lerp(int start, int end, float fraction) {
        // Only the step is rounded, not the sum: start 100, end 200 and fraction 0.25 give 100 +
        // 25 = 125. A fraction outside 0 to 1 extrapolates past the ends.
        return start + Math.round(fraction * (end - start));
    }

    /**
     * A parser of one recorded image, for recordings of the given format version: from version 2
     * on images carry flags (ImageDeserializer mode 0), before that the fixed layout (mode 1).
     */
    public static java.util.function.Function<Object, Object> createImageParser(long formatVersion) {
        ImageDeserializer deserializer = new ImageDeserializer(formatVersion >= 2 ? 0 : 1);
        // The deserializer is created once and shared by every call of the returned function; the
        // argument must be a ByteReader or the cast fails.
        return reader -> deserializer.deserialize((ByteReader) reader);
    }
}
