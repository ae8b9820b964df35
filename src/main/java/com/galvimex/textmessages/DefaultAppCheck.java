/*
 * Picks the check by API level at run time: Q and later ask RoleManager, older versions compare
 * package names.
 */
package com.galvimex.textmessages;

import android.app.role.RoleManager;
import android.content.Context;
import android.os.Build;
import android.provider.Telephony;

/**
 * Tells whether this app is the default SMS app: through the SMS role on Android Q and later,
 * through the default SMS package before.
 */
public final class DefaultAppCheck {
    private DefaultAppCheck() {
    }

    public static boolean isDefaultSmsApp(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = context.getSystemService(RoleManager.class);
            // A missing RoleManager or an unavailable SMS role counts as not default.
            return roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_SMS)
                    && roleManager.isRoleHeld(RoleManager.ROLE_SMS);
        }
        // The call is written as package.equals(default), so a null default package gives false
        // instead of throwing.
        return context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context));
    }
}
