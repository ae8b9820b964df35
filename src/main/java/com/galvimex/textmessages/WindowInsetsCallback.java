/*
 * Narrows OnApplyWindowInsetsListener to the app's own type. Implementations return the insets
 * passed on to the view's children, whether consumed or not.
 */
package com.galvimex.textmessages;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Applies window insets to a view and returns the insets left for its children.
 */
public interface WindowInsetsCallback extends OnApplyWindowInsetsListener {
    @Override
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
