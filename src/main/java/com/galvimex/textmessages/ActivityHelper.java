/*
 * Static helpers the main screen calls after visiting the overlay permission settings: canProceed
 * checks the permission, and proceed stops the polling and can restart the screen.
 */
package com.galvimex.textmessages;

import android.content.Intent;
import android.provider.Settings;

import com.galvimex.textmessages.screens.MainScreen;

/**
 * What the main screen does when it returns from the overlay permission page.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** True once the app may draw over other apps. */
    public static boolean canProceed(MainScreen screen) {
        return Settings.canDrawOverlays(screen);
    }

    /**
     * Stops the overlay polling that requestOverlayPermission started and, when restart is set,
     * reopens the main screen on a fresh task so the granted permission takes effect.
     */
    public static void proceed(MainScreen screen, boolean restart) {
        screen.mainHandler.removeCallbacks(screen.overlayCheckRunnable);
        if (restart) {
            Intent intent = new Intent(screen, MainScreen.class);
            // NEW_TASK with CLEAR_TASK discards the current task's activities, so the new
            // MainScreen is the only one left, and finish() removes this instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            screen.startActivity(intent);
            screen.finish();
        }
    }
}
