/*
 * Singleton that forwards reads and writes of int settings to AppSettings' shared instance.
 */
package com.galvimex.textmessages;

import android.content.Context;

/**
 * Reads and writes the int settings of the settings screen, through AppSettings' store.
 */
public final class PreferenceHelper {
    /**
     * One shared instance; the private constructor allows no others.
     */
    public static final PreferenceHelper INSTANCE = new PreferenceHelper();

    private PreferenceHelper() {
    }

    public Integer getInt(Context context, int defaultValue, String key) {
        // This is the same lookup as PreferenceUtils.getPrefInt, but the value is returned boxed.
        return AppSettings.instance.getPrefInt(context, defaultValue, key);
    }

    /** Stores value under key; the write is done when this returns. */
    public void putInt(Context context, int value, String key) {
        AppSettings.instance.putPrefInt(context, value, key);
    }
}
