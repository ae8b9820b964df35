/*
 * Static permission checks that guard sending messages and reading the SIM list.
 */
package com.galvimex.textmessages;

import android.content.Context;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

/**
 * Permission checks made before sending a message from a chat and before reading the SIM list.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** True when the app may both send and read SMS. */
    public static boolean canSendSms(Context context) {
        // Both SEND_SMS and READ_SMS must be granted. When SEND_SMS is missing, READ_SMS is not
        // checked at all.
        return ContextCompat.checkSelfPermission(context, "android.permission.SEND_SMS") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the app may read the phone state, which the SIM subscription list needs. */
    public static boolean canReadSimInfo(Context context) {
        // READ_PHONE_STATE alone decides this check.
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
    }
}
