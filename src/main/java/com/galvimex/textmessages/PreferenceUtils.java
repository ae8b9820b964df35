/*
 * Singleton that reads int settings through AppSettings' shared instance.
 */
package com.galvimex.textmessages;

import android.content.Context;

/**
 * Reads int settings (theme, photo and notification switches) through AppSettings' store.
 */
public final class PreferenceUtils {
    public static final PreferenceUtils PreferenceStore = new PreferenceUtils();

    private PreferenceUtils() {
    }

    /** The int stored under key, or defaultValue when there is none. */
    public int getPrefInt(Context context, int defaultValue, String key) {
        // Passes the context, default and key through unchanged.
        return AppSettings.instance.getPrefInt(context, defaultValue, key);
    }
}
