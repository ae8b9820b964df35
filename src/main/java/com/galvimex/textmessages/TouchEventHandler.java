/*
 * Interface for intercepting and handling MotionEvents, with a switch to enable or disable
 * handling.
 */
package com.galvimex.textmessages;

import android.view.MotionEvent;

public interface TouchEventHandler {
    boolean onInterceptTouchEvent(MotionEvent event);
    void setEnabledState(boolean enabled);
    void onTouchEvent(MotionEvent event);
}
