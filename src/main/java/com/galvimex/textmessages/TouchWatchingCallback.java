/*
 * Sits in front of a Window.Callback: the constructor captures the window's current callback as
 * wrapped, and every override forwards to it with the same arguments and returns its result. Only
 * dispatchTouchEvent adds work, counting ACTION_UP events into touchCount while active is true.
 * The constructor does not call setCallback, so installing this object on the window is up to the
 * caller. Clearing active stops the counting but not the forwarding, so a wrapper that is no
 * longer current still passes every event through.
 */
package com.galvimex.textmessages;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

/**
 * Stands between a window and its own callback to see the window's touches; everything is passed
 * on unchanged. While active, each finished touch is counted for the tracker's screen.
 * ActivityTouchTracker turns a replaced callback inactive.
 */
public final class TouchWatchingCallback implements Window.Callback {
    /**
     * tracker, screenName and activityHashCode are kept for whoever reads touchCount; no method
     * here uses them.
     */
    public final ActivityTouchTracker tracker;
    public final String screenName;
    public final int activityHashCode;
    public final Window.Callback wrapped;
    /**
     * Starts true, so a new wrapper counts from its first event.
     */
    public boolean active = true;
    /**
     * Counts finished gestures and is never reset here: three taps give 3, and a two-finger tap
     * adds only 1, because the first finger to lift reports ACTION_POINTER_UP.
     */
    public int touchCount;

    public TouchWatchingCallback(ActivityTouchTracker tracker, String screenName, int activityHashCode, Window window) {
        this.tracker = tracker;
        this.screenName = screenName;
        this.activityHashCode = activityHashCode;
        // The window must already have a callback; it is read once here, so a callback set on the
        // window later is not seen.
        this.wrapped = window.getCallback();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getActionMasked strips the pointer index, so ACTION_UP matches only when the last
        // pointer lifts, however many pointers the gesture used.
        if (this.active && event.getActionMasked() == MotionEvent.ACTION_UP) {
            this.touchCount++;
        }
        // The event is forwarded whether or not it was counted, and the wrapped callback's result
        // decides whether it was consumed.
        return this.wrapped.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key, trackball, generic motion and accessibility events are forwarded without any
        // counting.
        return this.wrapped.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return this.wrapped.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return this.wrapped.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return this.wrapped.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return this.wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return this.wrapped.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return this.wrapped.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return this.wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return this.wrapped.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        this.wrapped.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        this.wrapped.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.wrapped.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        this.wrapped.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        this.wrapped.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        this.wrapped.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return this.wrapped.onSearchRequested();
    }

    /**
     * Both search overloads are forwarded, so the wrapped callback sees whichever one the window
     * calls.
     */
    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return this.wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.wrapped.onWindowStartingActionMode(callback);
    }

    /**
     * The overload that takes a type passes that type on unchanged, so floating and primary action
     * modes reach the wrapped callback intact.
     */
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return this.wrapped.onWindowStartingActionMode(callback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        this.wrapped.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        this.wrapped.onActionModeFinished(mode);
    }
}
