/*
 * Handles the mark-as-read notification action: ignores other actions, settles the thread id,
 * cancels the notification whose id is the thread id's hash, and queues a MarkAsReadTask with the
 * id and message.
 */
package com.galvimex.textmessages.manageNoti;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvimex.textmessages.EmojiInitCallback;
import com.galvimex.textmessages.LongHolder;
import com.galvimex.textmessages.MarkAsReadTask;
import com.galvimex.textmessages.model.SMSmsgModel;

public final class NotiMarkAsReadReceiver extends BroadcastReceiver {
    public static final int requestCode = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || !action.equals("com.galvimex.textmessages.action.mark_as_read")) {
            return;
        }

        // Mutable holder: starts with the thread_id extra (0 if absent) and is overwritten below
        // by the id found from the message's phone number.
        LongHolder threadIdHolder = new LongHolder();
        threadIdHolder.value = intent.getLongExtra("thread_id", 0L);

        SMSmsgModel sms = (SMSmsgModel) intent.getSerializableExtra("newMessage");

        // Falls back to notification id 0 when there is no message or no thread id.
        int hashCode = (sms != null ? sms.getThreadId() : null) != null ? sms.getThreadId().hashCode() : 0;

        if (sms != null) {
            String phonenumber = String.valueOf(sms.getPhonenumber());
            long threadId = EmojiInitCallback.getThreadId(context, phonenumber);
            threadIdHolder.value = threadId;
        }

        NotificationManager notificationManager = EmojiInitCallback.getNotificationManager(context);
        notificationManager.cancel(hashCode);

        EmojiInitCallback.runTask(new MarkAsReadTask(context, threadIdHolder, sms, 0));
    }
}
