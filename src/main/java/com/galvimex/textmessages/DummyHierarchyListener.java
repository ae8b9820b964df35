/*
 * Acts on each child as it is added to the media view. Children present before the listener was
 * set, and children that are not ImageViews, are left as they are.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Set on a native ad's media view: an image the ad puts in it keeps its aspect ratio (adjusts its
 * bounds) instead of stretching. Kind 0 is the after-call screen's, kind 1 the language screen's.
 */
public final class DummyHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final int kind;

    public DummyHierarchyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
