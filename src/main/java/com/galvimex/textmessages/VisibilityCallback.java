/*
 * The view itself is passed in, so one callback can serve several watched views.
 */
package com.galvimex.textmessages;

import android.view.View;

/**
 * Told each time a watched view is laid out while visible.
 */
public interface VisibilityCallback {
    void onViewVisible(View view);
}
