/*
 * Answers whether this app is the default SMS app by passing the context straight to
 * DefaultAppCheck.
 */
package com.galvimex.textmessages;

import android.content.Context;

/**
 * Default SMS app check used by the main screen's swipe actions.
 */
public final class SmsAppHelper {
    private SmsAppHelper() {
    }

    public static boolean isDefaultSmsApp(Context context) {
        return DefaultAppCheck.isDefaultSmsApp(context);
    }
}
