/*
 * Static pass-throughs to AppOpsManager and Context.getSystemService that map a permission to its
 * app-op, record proxied op use and fetch typed system services. The class holds no state.
 */
package com.galvimex.textmessages;

import android.app.AppOpsManager;
import android.content.Context;

public abstract class AppOpsHelper {
    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static int noteProxyOp(AppOpsManager appOpsManager, String op, String callingPackage) {
        return appOpsManager.noteProxyOp(op, callingPackage);
    }

    /**
     * The NoThrow variant reports a failed check through its returned mode instead of throwing.
     */
    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String callingPackage) {
        return appOpsManager.noteProxyOpNoThrow(op, callingPackage);
    }

    public static <T> T getService(Context context, Class<T> cls) {
        return context.getSystemService(cls);
    }
}
