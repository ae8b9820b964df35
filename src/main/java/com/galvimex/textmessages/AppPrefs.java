package com.galvimex.textmessages;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Writes the language choice and first-run flags to the default preferences, and switches an
 * activity to a language.
 */
public final class AppPrefs {
    private AppPrefs() {
    }

    public static void putBoolean(Activity activity, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(key, value).apply();
    }

    public static void putString(Activity activity, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(key, value).apply();
    }

    /** Makes languageCode the default locale and applies it to the activity's resources. */
    public static void setLocale(Activity activity, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
