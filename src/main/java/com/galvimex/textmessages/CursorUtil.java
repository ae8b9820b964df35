/*
 * Static helpers built on the Telephony provider and WindowCompat. They resolve a number's thread
 * id, mark a thread read, detect one-time codes by keyword plus a separate 4–8 digit number, and
 * set whether the window content fits inside the system bars.
 */
package com.galvimex.textmessages;

import android.content.ContentValues;
import android.content.Context;
import android.provider.Telephony;
import android.view.Window;

import androidx.core.view.WindowCompat;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers on the SMS provider's threads (thread id of a number, marking a thread read), on one-time
 * codes in message bodies, and on a window's system-bar insets.
 */
public final class CursorUtil {
    /**
     * The lookarounds keep a match from being part of a longer digit run, so "123456789" gives no
     * match, while "code 482913." matches 482913.
     */
    private static final Pattern CODE = Pattern.compile("(?<![0-9])([0-9]{4,8})(?![0-9])");
    private static final String[] CODE_WORDS = {"otp", "code", "verification", "verify", "one time", "one-time", "password", "pin"};

    private CursorUtil() {
    }

    /**
     * Id of the conversation thread with the number; the provider creates the thread when there is
     * none yet.
     */
    public static long getThreadId(Context context, String phoneNumber) {
        // The thread is created on demand, so calling this for a new number adds a thread to the
        // provider.
        return Telephony.Threads.getOrCreateThreadId(context, phoneNumber);
    }

    public static long getThreadIdForPhone(Context context, String phoneNumber) {
        return getThreadId(context, phoneNumber);
    }

    /**
     * Marks every unread message of the thread as read and seen.
     */
    public static void markThreadRead(long threadId, Context context) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.READ, 1);
        values.put(Telephony.Sms.SEEN, 1);
        try {
            // Only rows with read = 0 are touched, so messages that are already read keep their
            // seen flag and are not rewritten.
            context.getContentResolver().update(Telephony.Sms.CONTENT_URI, values,
                    Telephony.Sms.THREAD_ID + " = ? AND " + Telephony.Sms.READ + " = 0", new String[]{String.valueOf(threadId)});
        } catch (Exception e) {
            // Failures such as a denied write are printed and swallowed, and the thread then stays
            // unread.
            e.printStackTrace();
        }
    }

    /**
     * A message carries a one-time code when it names one (otp, code, verification, ...) and holds
     * a number of 4 to 8 digits.
     */
    public static boolean isOtpMessage(String body) {
        if (body == null) {
            return false;
        }
        // Keywords are matched on the lowercased body; the digit search uses the original body,
        // which gives the same result because digits have no case.
        String lower = body.toLowerCase(Locale.ROOT);
        for (String word : CODE_WORDS) {
            // The first keyword found decides: for example, "Your code is 4821" returns true,
            // while "Your code is 12" returns false.
            if (lower.contains(word)) {
                return CODE.matcher(body).find();
            }
        }
        return false;
    }

    /**
     * The first number of 4 to 8 digits in the body, or null.
     */
    public static String extractOtp(String body) {
        if (body == null) {
            return null;
        }
        Matcher matcher = CODE.matcher(body);
        // Returns only the first qualifying run; "PIN 1234, ref 98765" gives "1234".
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * Whether the window's content is laid out inside the system bars (true) or behind them.
     */
    public static void applyFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }
}
