/*
 * Static per-view helpers: animate returns one ViewAnimation per view from a WeakHashMap created
 * on first use, and setAccessibilityDelegate forwards to ViewCompat.
 */
package com.galvimex.textmessages;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * Per-view caches kept beside the view compat calls: one animation per view, reused while the
 * view lives.
 */
public final class ViewCompatCache {
    public static WeakHashMap viewMap;
    public static WeakHashMap viewPropertyCache;
    public static WeakHashMap animatorMap;

    private ViewCompatCache() {
    }

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    /**
     * Returns the view's animation, creating it on first use.
     */
    public static synchronized ViewAnimation animate(View view) {
        // The map is created on first use. The method is synchronized on the class, so two threads
        // can never each create a map, or each create an animation for the same view.
        if (animatorMap == null) {
            animatorMap = new WeakHashMap();
        }
        ViewAnimation animation = (ViewAnimation) animatorMap.get(view);
        if (animation == null) {
            animation = new ViewAnimation(view);
            // The view is a weak key, so the entry goes away once nothing else holds the view.
            animatorMap.put(view, animation);
        }
        return animation;
    }
}
