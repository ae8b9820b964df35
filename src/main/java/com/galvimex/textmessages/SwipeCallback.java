/*
 * Holds one object and two ints whose meaning depends on the constructor chosen, and uses them for
 * three jobs on the main screen's list. As a window-insets callback, target is a View, and first
 * and second are its base height and top padding. With the MainScreen constructor, drawItemSwipe
 * reads the screen's swipe actions to paint a colored strip and icon behind a swiped row, and
 * interpolateScrollDistance caches its per-frame drag-scroll limit in first. Static helpers
 * convert direction bit flags between relative and absolute forms and undo the elevation and
 * translation that drawItemSwipe leaves on a row. Each instance method casts target, so it works
 * only on an instance built with the matching constructor.
 */
package com.galvimex.textmessages;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvimex.textmessages.screens.MainScreen;

import java.util.ArrayList;

public final class SwipeCallback implements WindowInsetsCallback {
    /**
     * These are shared by all instances and built in the static block below;
     * interpolateScrollDistance eases its result with both.
     */
    public static final InterpolatorFactory TIME_INTERPOLATOR;
    public static final InterpolatorFactory DISTANCE_INTERPOLATOR;

    /**
     * A View for the insets constructor and onApplyWindowInsets, and a MainScreen for
     * drawItemSwipe. The other constructors store a byte array, an empty ArrayList or a 256-slot
     * SwipeCallback array, and the value/flags constructor stores null.
     */
    public final Object target;
    /**
     * Depending on the constructor, this is the base height for insets, the cached max drag scroll
     * for the MainScreen form (-1 until loaded), a slice offset, a value or a resource id.
     */
    public int first;
    /**
     * Depending on the constructor, this is the base top padding for insets, a slice length, a
     * size from 1 to 8 or a resource id.
     */
    public int second;

    static {
        TIME_INTERPOLATOR = new InterpolatorFactory(0);
        DISTANCE_INTERPOLATOR = new InterpolatorFactory(1);
    }
    public SwipeCallback() {
        target = new SwipeCallback[256];
        this.first = 0;
        this.second = 0;
    }

    /**
     * The array reference is stored, not copied, so later writes to bytes are visible through
     * target.
     */
    public SwipeCallback(final byte[] bytes, final int offset, final int length) {
        this.target = bytes;
        this.first = offset;
        this.second = length;
    }

    /**
     * The low three bits of flags give second: flags 0x0A gives 2 and flags 0x08 gives 8, so
     * second is always 1 to 8.
     */
    public SwipeCallback(final int value, final int flags) {
        this.target = null;
        this.first = value;
        final int lowBits = flags & 7;
        // zero in the low three bits stands for 8
        this.second = lowBits == 0 ? 8 : lowBits;
    }

    /**
     * For onApplyWindowInsets, whatever the parameter names say: first is the base height (a
     * negative value leaves the height alone) and second is the base top padding.
     */
    public SwipeCallback(final View recyclerView, final int maxDragScrollPx, final int initialTopPadding) {
        this.first = maxDragScrollPx;
        this.target = recyclerView;
        this.second = initialTopPadding;
    }

    /**
     * first starts at -1 so that interpolateScrollDistance loads the drag-scroll limit from
     * resources on first use.
     */
    public SwipeCallback(final MainScreen context) {
        this.target = context;
        this.first = -1;
        this.second = 12;
    }
    /**
     * Reads the ConstraintLayout State attributes from the parser's current tag. Attribute index 0
     * sets first and index 1 sets second, each to a resource id. An unset attribute keeps the
     * prior value, which is 0 for first and -1 for second.
     */
    public SwipeCallback(final Context context, final XmlResourceParser xmlResourceParser) {
        this.target = new ArrayList();
        this.second = -1;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), androidx.constraintlayout.widget.R.styleable.State);
        final int indexCount = obtainStyledAttributes.getIndexCount();
        int i = 0;
        while (i < indexCount) {
            final int index = obtainStyledAttributes.getIndex(i);
            if (index != 0) {
                if (index == 1) {
                    final int resourceId = obtainStyledAttributes.getResourceId(index, this.second);
                    this.second = resourceId;
                    final String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                    context.getResources().getResourceName(resourceId);
                    // a layout reference is inflated so its constraints can be copied
                    if ("layout".equals(resourceTypeName)) {
                        final ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(this.second, (ViewGroup) null);
                        new ConstraintSet().clone(constraintLayout);
                    }
                }
            } else {
                this.first = obtainStyledAttributes.getResourceId(index, this.first);
            }
            ++i;
        }
        // A TypedArray must be recycled once read, and no attribute is read after this.
        obtainStyledAttributes.recycle();
    }

    /**
     * Grows the target view's height (when set) and top padding by the top inset.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        // Only the top inset of type mask 7 is used; the left, right and bottom padding stay as
        // they are.
        final int i = windowInsetsCompat.getInsets(7).top;
        final View targetView = (View) SwipeCallback.this.target;
        // The base values from the constructor are used instead of the current ones, so repeated
        // inset dispatches do not add up. For example, first 56 and a top inset of 24 give height
        // 80 on every call, and second 12 gives top padding 36.
        if (SwipeCallback.this.first >= 0) {
            final ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            layoutParams.height = SwipeCallback.this.first + i;
            targetView.setLayoutParams(layoutParams);
        }
        targetView.setPadding(targetView.getPaddingLeft(), SwipeCallback.this.second + i, targetView.getPaddingRight(), targetView.getPaddingBottom());
        // The insets are returned unchanged.
        return windowInsetsCompat;
    }

    /**
     * Restores the elevation saved before the swipe and clears the item's translation.
     */
    public static void resetItemView(@NonNull BaseViewHolder baseViewHolder) {
        View view = baseViewHolder.itemView;
        // The tag holds the elevation saved by drawItemSwipe, and the instanceof check skips any
        // value that is not a Float.
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag != null && (tag instanceof Float)) {
            ViewCompat.setElevation(view, (Float) tag);
        }
        // Clearing the tag lets the next active drawItemSwipe save a fresh elevation.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    /**
     * Turns relative (start / end) direction flags into left / right flags for the given
     * layout direction.
     */
    public static int convertFlagsToAbsolute(int flags, int layoutDirection) {
        // Example: bit 0x10 becomes 0x04 and 0x20 becomes 0x08 in left-to-right, while in any
        // other direction 0x10 becomes 0x08 and 0x20 becomes 0x04. Bits outside the mask are kept,
        // and the same mapping applies in each of the three low bytes.
        final int masked = flags & 0x303030;
        if (masked == 0) {
            return flags; // does not have any abstract flags, do not touch
        }
        flags &= ~masked; // remove start / end
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            // no change. just OR with 2 bits shifted mask and return
            flags |= (masked >> 2); // START and END are moved to left and right
            return flags;
        } else {
            flags |= ((masked >> 1) & ~0x303030);
            // but we should swap left and right
            flags |= (((masked >> 1) & 0x303030) >> 2);
        }
        return flags;
    }

    /**
     * Turns left / right direction flags into relative (start / end) flags for the given
     * layout direction.
     */
    public static int convertFlagsToRelative(int flags, int layoutDirection) {
        // This is the inverse of convertFlagsToAbsolute. In left-to-right 0x04 becomes 0x10 and
        // 0x08 becomes 0x20; otherwise 0x04 becomes 0x20 and 0x08 becomes 0x10. Bits outside
        // 0xc0c0c are kept.
        final int masked = flags & 0xc0c0c;
        if (masked == 0) {
            return flags;
        }
        flags &= ~masked;
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            // no change. just OR with 2 bits shifted mask and return
            flags |= (masked << 2); // LEFT and RIGHT are moved to start and end
            return flags;
        } else {
            flags |= ((masked << 1) & ~0xc0c0c);
            // but we should swap left and right
            flags |= (((masked << 1) & 0xc0c0c) << 2);
        }
        return flags;
    }

    /**
     * Paints the swipe background and action icon behind the item, then raises and
     * translates the item view.
     */
    public void drawItemSwipe(Canvas canvas, RecyclerView recyclerView, BaseViewHolder baseViewHolder, float f, float f2, int i, boolean z) {

        // This is valid only on an instance built with the MainScreen constructor; with any other
        // target this cast or the field reads after it fail.
        MainScreen mainScreen = (MainScreen) this.target;

        int mSwipeRightAction = mainScreen.swipeRightAction;
        Integer deleteIcon = Integer.valueOf(R.drawable.ic_swipe_seleted_delete1);
        Integer archiveIcon = Integer.valueOf(R.drawable.ic_swipe_seleted_archive1);
        Integer markReadIcon = Integer.valueOf(R.drawable.ic_swipe_seleted_mark_as_read1);
        Integer blockIcon = Integer.valueOf(R.drawable.ic_swipe_seleted_block);


        // Action codes 1 to 5 map to the archive, delete, mark read, mark unread and block icons,
        // and any other code shows the none icon. The left side below uses the same mapping.
        int rightIcon;
        if (mSwipeRightAction == 1) {
            rightIcon = archiveIcon;
        } else if (mSwipeRightAction == 2) {
            rightIcon = deleteIcon;
        } else if (mSwipeRightAction == 3) {
            rightIcon = markReadIcon;
        } else if (mSwipeRightAction == 4) {
            rightIcon= R.drawable.ic_swipe_seleted_mark_as_unread1;
        } else {
            if (mSwipeRightAction == 5) {
                rightIcon = blockIcon;
            } else {
                rightIcon = R.drawable.ic_swipe_seleted_none;
            }
        }


        int leftIcon;
        if (mainScreen.swipeLeftAction == 1) {
            leftIcon = archiveIcon;
        } else if (mainScreen.swipeLeftAction == 2) {
            leftIcon = deleteIcon;
        } else if (mainScreen.swipeLeftAction == 3) {
            leftIcon = markReadIcon;
        } else if (mainScreen.swipeLeftAction == 4) {
            leftIcon = R.drawable.ic_swipe_seleted_mark_as_unread1;
        } else if (mainScreen.swipeLeftAction == 5) {
            leftIcon = blockIcon;
        } else {
            leftIcon = R.drawable.ic_swipe_seleted_none;
        }

        // These insets are all zero, so the background fills the revealed strip edge to edge and
        // icons sit exactly iconMargin from the edge.
        int[] accountChipColorsRight = {0, 0, 0};
        int[] accountChipColorsLeft= {0, 0, 0};
        // Unit 1 is dp, so 16dp on a density-2 screen is 32px and iconMargin is 22px. An icon
        // appears only once the row has moved farther than iconMargin.
        int marginPx = (int) TypedValue.applyDimension(1, 16, recyclerView.getContext().getResources().getDisplayMetrics());
        int iconMargin = marginPx - 10;
        int color1 = ContextCompat.getColor(mainScreen, R.color.ripple_blue);

        int labelColor = ContextCompat.getColor(mainScreen, R.color.ripple_blue);

        // The background and icon are drawn only when i is 1; for other values only the elevation
        // and translation below apply.
        if (i == 1) {
            try {
                if (f > 0.0f) {
                    View view = baseViewHolder.itemView;
                    int left = view.getLeft();
                    int top = view.getTop();
                    int left2 = view.getLeft() + ((int) f);
                    int bottom = view.getBottom();
                    // Drawing is clipped to the strip the row has uncovered: left 0 and f 120 give
                    // 0 to 120.
                    canvas.clipRect(left, top, left2, bottom);
                    if (labelColor != 0) {

                        Drawable coloredDrawable = new ColorDrawable(labelColor);

                        coloredDrawable.setBounds(view.getLeft() + accountChipColorsLeft[1], view.getTop() + accountChipColorsLeft[0], view.getLeft() + ((int) f), view.getBottom() - accountChipColorsLeft[2]);
                        coloredDrawable.draw(canvas);
                    }

                    if (leftIcon != 0 && f> iconMargin) {
                        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), leftIcon);
                        if (drawable != null) {
                            // Icons are drawn 20px smaller than their intrinsic size and centred
                            // vertically. For example, intrinsic 64 with row top 100 and bottom
                            // 260 gives top3 158 and bottom 202, a 44px icon centred on 180.
                            int intrinsicHeight = (drawable.getIntrinsicHeight() - 20) / 2;

                            int top3 = ((view.getBottom() - view.getTop()) / 2) - intrinsicHeight + view.getTop();

                            drawable.setBounds(view.getLeft() + iconMargin + accountChipColorsLeft[1], top3, view.getLeft() + iconMargin + accountChipColorsLeft[1] + drawable.getIntrinsicWidth() - 20, drawable.getIntrinsicHeight() + top3 - 20);
                            drawable.draw(canvas);
                        }
                    }

                } else if (f < 0.0f) {

                    View view2 = baseViewHolder.itemView;
                    int f3 = (int) f;
                    // For a leftward move f is negative, so the clip runs from the right edge plus
                    // f to the right edge; for example, right 1080 and f -120 give 960 to 1080.
                    canvas.clipRect( view2.getRight() + f3, view2.getTop(), view2.getRight(), view2.getBottom());
                    if (color1 != 0) {
                        Drawable coloredDrawable2 = new ColorDrawable(color1);

                        coloredDrawable2.setBounds((view2.getRight() + f3), view2.getTop() + accountChipColorsRight[0], view2.getRight() - accountChipColorsRight[1], view2.getBottom() - accountChipColorsRight[2]);
                        coloredDrawable2.draw(canvas);
                    }

                    int right = view2.getRight();
                    if (rightIcon != 0 && f < -iconMargin) {
                        Drawable drawable2 = ContextCompat.getDrawable(recyclerView.getContext(), rightIcon);
                        if (drawable2 != null) {
                            int intrinsicHeight2 = (drawable2.getIntrinsicHeight() - 20) / 2;

                            int top4 = ((view2.getBottom() - view2.getTop()) / 2) - intrinsicHeight2 + view2.getTop();

                            // This mirrors the left icon at the right edge. Its width is twice
                            // intrinsicHeight2, which is the intrinsic height less 20, rounded
                            // down to an even number.
                            drawable2.setBounds(right - iconMargin - accountChipColorsRight[1] - (intrinsicHeight2 * 2), top4, view2.getRight() - iconMargin - accountChipColorsRight[1], drawable2.getIntrinsicHeight() + top4 - 20);
                            drawable2.draw(canvas);
                        }
                    }

                }
            } catch (Exception e) {
            }
        }
        View view3 = baseViewHolder.itemView;
        // while active, lift the item above all its siblings and remember its old elevation
        if (z && view3.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            float previousElevation = ViewCompat.getElevation(view3);
            int childCount2 = recyclerView.getChildCount();
            float f8 = 0.0f;
            for (int i10 = 0; i10 < childCount2; i10++) {
                View childAt2 = recyclerView.getChildAt(i10);
                if (childAt2 != view3) {
                    float childElevation = ViewCompat.getElevation(childAt2);
                    if (childElevation > f8) {
                        f8 = childElevation;
                    }
                }
            }
            // Example: siblings at elevations 2 and 4 give this row elevation 5.
            ViewCompat.setElevation(view3, f8 + 1.0f);
            view3.setTag(R.id.item_touch_helper_previous_elevation, Float.valueOf(previousElevation));
        }
        // The translation follows f and f2 on every call, whether or not i is 1.
        view3.setTranslationX(f);
        view3.setTranslationY(f2);
    }

    /**
     * Scroll step for dragging an item past the list edge, eased by both the overshoot and
     * the time the drag has been outside.
     */
    public int interpolateScrollDistance(RecyclerView recyclerView, int maxViewDimension, int scrollDirection, long durationSinceScrollStarted) {
        int itemTouchHelperMaxDragScroll = this.first;
        // -1 is the not-yet-loaded marker set by the MainScreen constructor, and the loaded pixel
        // size then stays cached in first.
        if (itemTouchHelperMaxDragScroll == -1) {
            this.first = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        int itemTouchHelperMaxDragScroll2 = this.first;
        // The overshoot share is capped at 1. For example, scrollDirection 150 over
        // maxViewDimension 300 gives 0.5, so with first 20 the step is the sign of scrollDirection
        // times 20 times DISTANCE_INTERPOLATOR at 0.5, truncated to an int.
        int signum = (int) (Math.signum((float) scrollDirection) * ((float) itemTouchHelperMaxDragScroll2) * DISTANCE_INTERPOLATOR.getInterpolation(Math.min(1.0f, (((float) Math.abs(scrollDirection)) * 1.0f) / maxViewDimension)));
        // The time share reaches 1 at 2000ms: 500ms gives 0.25, and 2000ms or more gives 1.
        float f = durationSinceScrollStarted > 2000 ? 1.0f : ((float) durationSinceScrollStarted) / 2000.0f;
        int interpolation = (int) (TIME_INTERPOLATOR.getInterpolation(f) * ((float) signum));
        // If easing truncates the step to 0, a step of 1 in the scroll direction is returned, so
        // the list keeps moving.
        if (interpolation != 0) {
            return interpolation;
        }
        return scrollDirection > 0 ? 1 : -1;
    }

}
