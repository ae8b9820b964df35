/*
 * Sets how a window's system bars look and behave through its WindowInsetsController; each static
 * call changes only the flags it names and keeps no state between calls.
 */
package com.galvimex.textmessages;

import android.view.WindowInsetsController;

/**
 * System bar appearance calls of WindowInsetsController (API 30 and later).
 */
public final class AppearanceHelper {
    /**
     * Both light-bar flags together, passed as value and as mask, so one call turns on dark icons
     * for both bars and leaves every other appearance flag as it was.
     */
    private static final int LIGHT_BARS = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;

    private AppearanceHelper() {
    }

    /** Dark icons on both bars, for a light background. */
    public static void applyLightAppearance(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(LIGHT_BARS, LIGHT_BARS);
    }

    public static void setLightSystemBars(WindowInsetsController controller) {
        applyLightAppearance(controller);
    }

    /** Hidden bars come back on a swipe and hide again by themselves. */
    public static void setStickyImmersive(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
