/*
 * run posts one notification per message, built from the constructor's fields and two settings:
 * whether to show the text and whether to group. The content intent opens ChatScreen, and
 * actionIntent builds the shared extras for the reply, mark-as-read and copy broadcasts. Every
 * pending intent uses the notification id as its request code.
 */
package com.galvimex.textmessages;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.content.ContextCompat;

import com.galvimex.textmessages.manageNoti.NotiCopyReceiver;
import com.galvimex.textmessages.manageNoti.NotiMarkAsReadReceiver;
import com.galvimex.textmessages.manageNoti.NotiReplyReceiver;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.ChatScreen;

/**
 * Posts the notification of a received SMS: the sender and the text (unless the settings hide it),
 * opening the chat, with reply, mark-as-read and, for a one-time code, copy actions. The id is the
 * thread id's hash, which the action receivers cancel.
 */
public final class IncomingMessageNotifier implements Runnable {
    public static final String CHANNEL_ID = "sms_messages";
    public static final String GROUP_KEY = "com.galvimex.textmessages.SMS_GROUP";
    public static final String REPLY_KEY = "com.galvimex.textmessages.action.reply";
    public static final String ACTION_MARK_AS_READ = "com.galvimex.textmessages.action.mark_as_read";

    public final Context context;
    public final String messageId;
    public final String phoneNumber;
    public final String body;
    public final String threadId;
    public final String personName;
    public final SMSmsgModel model;

    public IncomingMessageNotifier(Context context, String messageId, String phoneNumber, String body, String threadId,
                                   String personName, SMSmsgModel model) {
        this.context = context;
        this.messageId = messageId;
        this.phoneNumber = phoneNumber;
        this.body = body;
        this.threadId = threadId;
        this.personName = personName;
        this.model = model;
    }

    @Override
    public void run() {
        // From API 33 posting needs the POST_NOTIFICATIONS permission; without it the message is
        // dropped silently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        NotificationManager manager = EmojiInitCallback.getNotificationManager(context);
        // Recreating an existing channel leaves its importance as the user set it, so running this
        // for every message is harmless.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.messages_channel), NotificationManager.IMPORTANCE_HIGH));

        // Messages of one thread share an id, so a newer one replaces the thread's earlier
        // notification; all messages with a null thread id share id 0.
        int id = threadId != null ? threadId.hashCode() : 0;
        // Each setting counts as on only when it equals 1.
        boolean showText = AppSettings.instance.getPrefInt(context, 1, "showSMSnotiText") == 1;
        boolean grouped = AppSettings.instance.getPrefInt(context, 1, "showSMSnotiinGroup") == 1;
        // A null or empty contact name falls back to the phone number.
        String title = personName == null || personName.isEmpty() ? phoneNumber : personName;
        // With the text hidden, both the collapsed and the expanded views show the generic
        // new-message string.
        String text = showText ? body : context.getString(R.string.new_message);

        Intent open = new Intent(context, ChatScreen.class);
        open.putExtra("notification", true);
        open.putExtra("newMessage", model);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same
        // request code, so the chat opens on the newest message of the thread.
        PendingIntent openIntent = PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteInput remoteInput = new RemoteInput.Builder(REPLY_KEY).setLabel(context.getString(R.string.reply)).build();
        // The reply field fills in the intent, so this one pending intent stays mutable.
        PendingIntent replyIntent = PendingIntent.getBroadcast(context, id, actionIntent(NotiReplyReceiver.class, null),
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Uses the same request code as the reply intent, but a different receiver component, so
        // the system keeps them as separate pending intents.
        PendingIntent readIntent = PendingIntent.getBroadcast(context, id, actionIntent(NotiMarkAsReadReceiver.class, ACTION_MARK_AS_READ),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true)
                .setContentIntent(openIntent)
                .addAction(new NotificationCompat.Action.Builder(0, context.getString(R.string.reply), replyIntent)
                        .addRemoteInput(remoteInput).build())
                .addAction(0, context.getString(R.string.mark_as_read), readIntent);
        // A copy action appears only when the body is recognised as a one-time code and a code is
        // extracted from it.
        String code = CursorUtil.isOtpMessage(body) ? CursorUtil.extractOtp(body) : null;
        if (code != null) {
            Intent copy = actionIntent(NotiCopyReceiver.class, null).putExtra("copiedOTP", code);
            builder.addAction(0, context.getString(R.string.copy_otp),
                    PendingIntent.getBroadcast(context, id, copy, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        if (grouped) {
            // Grouped notifications collapse under one group key; no summary notification is
            // posted here.
            builder.setGroup(GROUP_KEY);
        }
        manager.notify(id, builder.build());
    }

    private Intent actionIntent(Class<?> receiver, String action) {
        Intent intent = new Intent(context, receiver);
        // Reply and copy intents pass a null action and are told apart only by their receiver
        // class.
        intent.setAction(action);
        intent.putExtra("thread_number", phoneNumber);
        // A thread id that is not a decimal long throws NumberFormatException; a null one sends 0.
        intent.putExtra("thread_id", threadId != null ? Long.parseLong(threadId) : 0L);
        // The same model extra as the content intent, so each receiver gets the full message as
        // well as the thread fields.
        intent.putExtra("newMessage", model);
        return intent;
    }
}
