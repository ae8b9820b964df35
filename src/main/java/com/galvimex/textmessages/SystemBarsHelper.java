/*
 * Sets the icon appearance of the status and navigation bars through WindowInsetsController, which
 * exists only from API 30.
 */
package com.galvimex.textmessages;

import android.view.WindowInsetsController;

/**
 * System bar appearance for dark themes (API 30 and later).
 */
public final class SystemBarsHelper {
    private SystemBarsHelper() {
    }

    /** Light icons on both bars, for a dark background. */
    public static void applyDarkAppearance(WindowInsetsController controller) {
        // Value 0 with both light flags as the mask clears them, so bar icons draw light;
        // appearance bits outside the mask stay as they were.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
