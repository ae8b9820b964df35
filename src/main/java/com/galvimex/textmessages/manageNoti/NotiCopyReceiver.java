/*
 * Handles the copy action from a message notification: shows a custom long toast, puts the
 * copiedOTP extra on the clipboard when a message model is attached, cancels that thread's
 * notification and queues a MessageRefreshTask with the thread id and message.
 */
package com.galvimex.textmessages.manageNoti;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvimex.textmessages.EmojiInitCallback;
import com.galvimex.textmessages.MessageRefreshTask;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.model.SMSmsgModel;

public final class NotiCopyReceiver extends BroadcastReceiver {
    public static final int requestCode = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Create a toast
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent because the view is handed to the toast rather than attached
        // to a layout.
        View view = inflater.inflate(R.layout.toast_2, null);
        ((TextView) view.findViewById(R.id.text)).setText(context.getString(R.string.copy_to_clipboard));

        Toast toast = new Toast(context);
        // The toast sits 300 px above the bottom.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 300);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);

        intent.getStringExtra("thread_number");
        String copiedText = intent.getStringExtra("copiedOTP");
        // Defaults to 0 when the intent carries no thread_id.
        long longExtra = intent.getLongExtra("thread_id", 0L);
        SMSmsgModel sms = (SMSmsgModel) intent.getSerializableExtra("newMessage");
        String threadId = sms != null ? sms.getThreadId() : null;
        // Notification id to cancel is the hash of the message's thread id string, or 0 when there
        // is no message or no thread id.
        int hashCode = threadId != null ? threadId.hashCode() : 0;

        if (sms != null) {
            // Any failure while showing the toast is swallowed so the clipboard copy and the
            // cancel still run.
            try {
                toast.show();
            } catch (Exception e) {
            }

            // Copy to clipboard
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", copiedText);
            clipboard.setPrimaryClip(clip);
        }

        NotificationManager notificationManager = EmojiInitCallback.getNotificationManager(context);
        notificationManager.cancel(hashCode);

        // Runs even when no message was attached, in which case the task gets a null model.
        EmojiInitCallback.runTask(new MessageRefreshTask(longExtra, sms));
    }
}
