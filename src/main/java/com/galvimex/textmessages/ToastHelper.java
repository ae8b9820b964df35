package com.galvimex.textmessages;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.util.Locale;

/**
 * Toasts, the saved app language, and contact names for group-message addresses.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    /** The language code saved by the language screen, or "" when none is saved. */
    public static String getLanguageSetting(Context context) {
        String code = PreferenceManager.getDefaultSharedPreferences(context).getString("DEFAULT_LANGUAGES", "");
        return code == null ? "" : code;
    }

    /** A context whose resources use the saved language; the same context when none is saved. */
    public static Context applySavedLocale(Context context) {
        String code = getLanguageSetting(context);
        if (code.isEmpty()) {
            return context;
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Names for an address that holds several numbers (a group message), joined with ", ". A
     * number with no contact stays as the number.
     */
    public static String resolveContactNames(Context context, String numbers) {
        return AppUtils.resolveContactNames(context, numbers);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showCustomToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSuccess(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
