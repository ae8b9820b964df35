/*
 * Thin static wrappers over the androidx permission checks, rationale queries and request calls
 * that the main screen uses.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.content.Context;

import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission calls of the main screen.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        // This is false before the first request and after the user chose not to be asked again,
        // and true after a plain refusal.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Asked just before a request; true when the user already refused once, so the request that
     * follows is the second one.
     */
    public static boolean markPermissionRequested(Activity activity, String permission) {
        // This is the same query as shouldShowRationale, and nothing is recorded.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The outcome arrives in the activity's permission result callback under requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
