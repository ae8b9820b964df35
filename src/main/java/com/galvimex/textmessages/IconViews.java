/*
 * One static helper that keeps an icon's interaction flags consistent with its listeners.
 */
package com.galvimex.textmessages;

import android.view.View;

/**
 * Sets an icon's long-click listener and makes the icon clickable and focusable only while it
 * has a click or long-click listener.
 */
public final class IconViews {
    private IconViews() {
    }

    public static void setLongClickListener(View icon, View.OnLongClickListener listener) {
        icon.setOnLongClickListener(listener);
        boolean longClickable = listener != null;
        // An icon that still has a click listener stays clickable when the long-click listener is
        // cleared with null.
        boolean clickable = icon.hasOnClickListeners() || longClickable;
        // These calls come after setOnLongClickListener because that call itself marks the view
        // long-clickable; the flags set here then override it.
        icon.setFocusable(clickable);
        icon.setClickable(clickable);
        icon.setLongClickable(longClickable);
        icon.setImportantForAccessibility(clickable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
