/*
 * Static forwarding layer: the star lookup goes to SmsThreadLoader and the thread-id lookup to
 * CursorUtil, with arguments passed on unchanged, so callers reach both through one class.
 */
package com.galvimex.textmessages;

import android.content.Context;

/**
 * SMS lookups shared by the loaders and the receivers.
 */
public final class SmsUtils {
    private SmsUtils() {
    }

    /**
     * Whether the stored copy of the message is starred; a message with no stored row is not.
     */
    public static boolean isThreadFlagged(long messageId, Context context) {
        return SmsThreadLoader.isThreadFlagged(messageId, context);
    }

    /**
     * Id of the conversation thread with the number, created when there is none yet.
     */
    public static long getThreadId(Context context, String phoneNumber) {
        return CursorUtil.getThreadId(context, phoneNumber);
    }
}
