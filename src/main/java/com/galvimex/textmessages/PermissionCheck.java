/*
 * Checks a fixed list of SMS and contacts permissions and reports whether every one of them is
 * granted.
 */
package com.galvimex.textmessages;

import android.content.Context;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

/**
 * Tells whether the permissions the conversation list needs (read and send SMS, read contacts)
 * are all granted.
 */
public final class PermissionCheck {
    static final String[] REQUIRED = {
            "android.permission.READ_SMS", "android.permission.SEND_SMS", "android.permission.READ_CONTACTS"};

    private PermissionCheck() {
    }

    public static boolean hasPermissions(Context context) {
        // The loop stops at the first permission that is not granted, so the result is true only
        // when all three are granted.
        for (String permission : REQUIRED) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
