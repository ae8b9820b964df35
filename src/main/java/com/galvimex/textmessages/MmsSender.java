/*
 * send runs three steps in order: it records the reply in the sent folder, hands it to SmsManager,
 * then optionally marks the answered inbox message read. An exception in any step leaves the
 * earlier steps done.
 */
package com.galvimex.textmessages;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.telephony.SmsManager;

import com.galvimex.textmessages.model.SMSmsgModel;

import java.util.ArrayList;

/**
 * Sends a text reply from the app as the default SMS app: the reply goes to the sent folder of the
 * conversation and out through SmsManager, split into parts when it is long.
 */
public final class MmsSender {
    public final Context context;
    public final int mode;

    public MmsSender(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Sends body to address in thread threadId. With markRead, the message messageId that is
     * answered is marked read in the inbox. subscriptionId picks the SIM; null sends from the
     * default one. model is the message answered.
     */
    public final void send(String messageId, String address, String body, String threadId, Integer subscriptionId, SMSmsgModel model, boolean markRead) {
        ContentValues sent = new ContentValues();
        sent.put("address", address);
        sent.put("body", body);
        sent.put("thread_id", threadId);
        // 2 is the sent message type of the platform's SMS provider.
        sent.put("type", 2);
        // Marked read so the reply does not count as unread in the thread.
        sent.put("read", 1);
        // The time the row is written, not the time of network delivery.
        sent.put("date", System.currentTimeMillis());
        // Writing to the SMS provider is allowed only for the default SMS app.
        context.getContentResolver().insert(Uri.parse("content://sms/sent"), sent);

        // With a subscription id, the manager is bound to that SIM's subscription.
        SmsManager smsManager = subscriptionId == null
                ? context.getSystemService(SmsManager.class)
                : context.getSystemService(SmsManager.class).createForSubscriptionId(subscriptionId);
        // Splits at the per-message limit; with 7-bit text, 160 characters fit in one message and
        // multipart messages carry 153 each, so 200 characters give 2 parts.
        ArrayList<String> parts = smsManager.divideMessage(body);
        if (parts.size() > 1) {
            // No sent or delivery intents are passed, so the outcome of sending is not reported
            // back.
            smsManager.sendMultipartTextMessage(address, null, parts, null, null);
        } else {
            smsManager.sendTextMessage(address, null, body, null, null);
        }

        // Touches only the inbox row whose _id equals messageId.
        if (markRead) {
            ContentValues read = new ContentValues();
            read.put("read", 1);
            context.getContentResolver().update(Uri.parse("content://sms/inbox"), read, "_id=?", new String[]{messageId});
        }
    }
}
