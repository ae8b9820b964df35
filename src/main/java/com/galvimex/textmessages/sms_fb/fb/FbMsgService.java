package com.galvimex.textmessages.sms_fb.fb;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import com.galvimex.textmessages.ArrayMapBase;
import com.galvimex.textmessages.MapEntries;
import com.galvimex.textmessages.NotificationBuilder;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.Y4;
import com.galvimex.textmessages.screens.MainScreen;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

public class FbMsgService extends FirebaseMessagingService {

    @Override
    public final void OooO0OO(Y4 remoteMessage) {
        NotificationChannel channel = new NotificationChannel("HEADS_UP_NOTIFICATION", "Heads Up Notification", NotificationManager.IMPORTANCE_HIGH);
        // Nothing is shown when OooOo0o() returns null.
        if (remoteMessage.OooOo0o() != null) {
            // Build the data map once from the message extras, skipping reserved keys
            if (remoteMessage.OooO0o == null) {
                ArrayMapBase data = new ArrayMapBase(0, 0);
                BaseBundle bundle = remoteMessage.OooO0o0;
                for (String bundleKey : bundle.keySet()) {
                    Object bundleValue = bundle.get(bundleKey);
                    if (bundleValue instanceof String) {
                        String stringValue = (String) bundleValue;
                        // Values that are not strings are dropped. So are the keys the messaging
                        // layer reserves.
                        if (!bundleKey.startsWith("google.") && !bundleKey.startsWith("gcm.") && !bundleKey.equals("from")
                                && !bundleKey.equals("message_type") && !bundleKey.equals("collapse_key")) {
                            data.put(bundleKey, stringValue);
                        }
                    }
                }
                remoteMessage.OooO0o = data;
            }
            // Only the last entry's key and value are kept, and which entry comes last follows the
            // map's order. With data {"a":"1"}, key is "a" and value is "1". With no entries both
            // stay null.
            String key = null, value = null;
            for (Map.Entry entry : (Iterable<Map.Entry>) (MapEntries) remoteMessage.OooO0o.entrySet()) {
                key = (String) entry.getKey();
                value = (String) entry.getValue();
            }
            String title = (String) remoteMessage.OooOo0o().OooO0o0;
            String message = (String) remoteMessage.OooOo0o().OooO0o;

            String imageUrl = (String) remoteMessage.OooOo0o().OooO0oO;
            String s = "null";
            if (imageUrl != null) {
                s = String.valueOf(Uri.parse(imageUrl));
            }

            Intent intent = new Intent(getApplicationContext(), MainScreen.class);
            // Extras are added only when the data map had at least one string entry.
            if (key != null && value != null) {
                intent.putExtra("key", key);
                intent.putExtra("value", value);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Request code 0 with FLAG_UPDATE_CURRENT means each new message overwrites the extras
            // of the previous pending intent. FLAG_IMMUTABLE is required from Android 12.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            String channelId = "notification_channel";
            NotificationBuilder notificationBuilder = new NotificationBuilder(getApplicationContext(), channelId);

            Notification notification1 = notificationBuilder.notification;
            notificationBuilder.contentText = NotificationBuilder.clampText(message);
            notificationBuilder.contentTitle = NotificationBuilder.clampText(title);
            notification1.icon = R.mipmap.ic_launcher;
            notificationBuilder.setFlag(16, true);
            // The pattern alternates off and on in milliseconds: wait 1s, vibrate 1s, wait 1s,
            // vibrate 1s, wait 1s.
            notification1.vibrate = new long[]{1000, 1000, 1000, 1000, 1000};
            notificationBuilder.setFlag(8, true);
            notificationBuilder.contentIntent = pendingIntent;

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            NotificationChannel channel1 = new NotificationChannel(channelId, "web_app", NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel whose id already exists does not create a second one.
            notificationManager.createNotificationChannel(channel1);

            // The fixed id 0 makes each new message replace the previous notification.
            notificationManager.notify(0, notificationBuilder.build2());
        }
    }
}
