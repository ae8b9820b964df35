/*
 * Static helpers that show toasts through Toast.makeText, and that pass the lookup of names for
 * group-message addresses on to AppUtils.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts, and contact names for group-message addresses.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    /**
     * Names for an address that holds several numbers (a group message), joined with ", ". A
     * number with no contact stays as the number.
     */
    public static String resolveContactNames(Context context, String numbers) {
        // Only forwards the call; AppUtils.resolveContactNames does the lookup and the joining.
        return AppUtils.resolveContactNames(context, numbers);
    }

    /**
     * showToast, showShortToast, showCustomToast and showSuccess behave the same way and all use
     * LENGTH_SHORT; only showError differs.
     */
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
        // Errors use LENGTH_LONG, so they stay on screen longer than the other messages.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
