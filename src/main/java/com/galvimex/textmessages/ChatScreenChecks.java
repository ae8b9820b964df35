/*
 * Static helpers with no state. Every contacts lookup goes through lookupContact, which returns
 * null instead of throwing when the number is blank, READ_CONTACTS is missing or the query fails.
 * The public lookups each turn that null into their own fallback. Permission checks all go through
 * granted, and isDefaultSmsApp compares this package with the system's default SMS package.
 */
package com.galvimex.textmessages;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

/**
 * Checks a chat screen makes before it reads or sends (default SMS app, permissions, SIM), and the
 * lookups of a phone number in the contacts and the SMS provider.
 */
public final class ChatScreenChecks {
    private ChatScreenChecks() {
    }

    public static boolean isDefaultSmsApp(Context context) {
        // getDefaultSmsPackage can return null when no default app is set, and equals then gives
        // false.
        return context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context));
    }

    /**
     * Reading and sending SMS and reading contacts are all granted.
     */
    public static boolean hasRequiredPermissions(Context context) {
        return granted(context, Manifest.permission.READ_SMS) && granted(context, Manifest.permission.SEND_SMS)
                && granted(context, Manifest.permission.READ_CONTACTS);
    }

    /**
     * The blocked-number list can only be read by the default SMS app.
     */
    public static boolean showCustomToast(Context context) {
        return isDefaultSmsApp(context);
    }

    public static boolean canSendMessages(Context context) {
        // Both the default-app role and SEND_SMS are needed.
        return isDefaultSmsApp(context) && granted(context, Manifest.permission.SEND_SMS);
    }

    /**
     * True when at least one SIM is active; without READ_PHONE_STATE the device's SIM state is
     * asked instead.
     */
    public static boolean isSimAvailable(Context context) {
        if (granted(context, Manifest.permission.READ_PHONE_STATE)) {
            // Listing active subscriptions needs READ_PHONE_STATE, so this branch runs only with
            // that grant.
            SubscriptionManager manager = context.getSystemService(SubscriptionManager.class);
            if (manager != null) {
                return manager.getActiveSubscriptionInfoCount() > 0;
            }
        }
        // Reached when the grant or a SubscriptionManager is missing; only SIM_STATE_READY counts,
        // so a locked or absent SIM gives false.
        android.telephony.TelephonyManager telephony = context.getSystemService(android.telephony.TelephonyManager.class);
        return telephony != null && telephony.getSimState() == android.telephony.TelephonyManager.SIM_STATE_READY;
    }

    public static void closeKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flags 0 hides the keyboard however it was shown.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The contact's display name, or the number itself when no contact has it.
     */
    public static String getContactName(Context context, String phoneNumber) {
        String name = lookupContact(context, phoneNumber, ContactsContract.PhoneLookup.DISPLAY_NAME);
        return name != null ? name : phoneNumber;
    }

    /**
     * The contact's photo uri, or null when the number has no contact or the contact no photo.
     */
    public static String getContactPhotoUri(Context context, String phoneNumber) {
        return lookupContact(context, phoneNumber, ContactsContract.PhoneLookup.PHOTO_URI);
    }

    public static String getContactPhoto(Context context, String phoneNumber) {
        return getContactPhotoUri(context, phoneNumber);
    }

    /**
     * The contact's id, or 0 when no contact has the number.
     */
    public static Long getContactId(Context context, String phoneNumber) {
        String id = lookupContact(context, phoneNumber, ContactsContract.PhoneLookup._ID);
        // The _ID column is numeric, so Long.valueOf parses it.
        return id != null ? Long.valueOf(id) : Long.valueOf(0L);
    }

    /**
     * Id of the newest SMS exchanged with the number, or 0 when there is none.
     */
    public static Long getMessageId(Context context, String phoneNumber) {
        // Matches the stored address exactly, so the same number saved in another format is not
        // found; DATE DESC puts the newest message first.
        Cursor cursor = context.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{Telephony.Sms._ID},
                Telephony.Sms.ADDRESS + " = ?", new String[]{phoneNumber}, Telephony.Sms.DATE + " DESC");
        if (cursor == null) {
            // A null cursor counts as no message.
            return 0L;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }

    /**
     * Marks the unread messages from the number with this body as read and seen.
     */
    public static void markMessageRead(Context context, String phoneNumber, String body) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.READ, 1);
        values.put(Telephony.Sms.SEEN, 1);
        try {
            // Only rows that are still unread are matched; read messages with the same body are
            // left alone.
            context.getContentResolver().update(Telephony.Sms.CONTENT_URI, values,
                    Telephony.Sms.ADDRESS + " = ? AND " + Telephony.Sms.BODY + " = ? AND " + Telephony.Sms.READ + " = 0",
                    new String[]{phoneNumber, body});
        } catch (Exception e) {
            // Failures, such as a write the provider refuses, are printed and not rethrown, so the
            // caller cannot tell whether anything was marked.
            e.printStackTrace();
        }
    }

    static String lookupContact(Context context, String phoneNumber, String column) {
        // A blank number or a missing grant skips the query entirely.
        if (phoneNumber == null || phoneNumber.trim().isEmpty() || !granted(context, Manifest.permission.READ_CONTACTS)) {
            return null;
        }
        // PhoneLookup matches the number loosely, not as an exact string; encoding keeps
        // characters such as '+' and '#' intact in the path.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        Cursor cursor;
        try {
            // An exception from the provider is turned into the same null as no match.
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
        } catch (Exception e) {
            return null;
        }
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first matching contact is used.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    static boolean granted(Context context, String permission) {
        // Anything other than PERMISSION_GRANTED, including a denied permission, gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
