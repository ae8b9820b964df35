/*
 * Turns each incoming Firebase message that carries a notification part into a local
 * high-importance notification that opens MainScreen when tapped. The message's data payload rides
 * along as intent extras. A notification channel is registered on every message before the
 * notification is posted. Because every notification uses id 0, each new one replaces the one
 * shown before it.
 */
package com.galvimex.textmessages.sms_fb.fb;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.galvimex.textmessages.R;
import com.galvimex.textmessages.screens.MainScreen;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class FbMsgService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationChannel channel = new NotificationChannel("HEADS_UP_NOTIFICATION", "Heads Up Notification", NotificationManager.IMPORTANCE_HIGH);
        // Nothing is shown when the message has no notification part.
        if (remoteMessage.getNotification() != null) {
            String key = null, value = null;
            // The loop keeps overwriting key and value, so only the last entry in the data map's
            // iteration order survives; an empty map leaves both null.
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                key = entry.getKey();
                value = entry.getValue();
            }
            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();

            String imageUrl = remoteMessage.getNotification().getImageUrl() != null ? remoteMessage.getNotification().getImageUrl().toString() : null;
            String s = "null";
            if (imageUrl != null) {
                s = String.valueOf(Uri.parse(imageUrl));
            }

            Intent intent = new Intent(getApplicationContext(), MainScreen.class);
            // Extras are added only when a data entry existed, so MainScreen gets either both key
            // and value or neither.
            if (key != null && value != null) {
                intent.putExtra("key", key);
                intent.putExtra("value", value);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // With request code 0 shared by every message, FLAG_UPDATE_CURRENT reuses one
            // PendingIntent and replaces its extras with this message's data.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            String channelId = "notification_channel";
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);

            notificationBuilder.setContentText(message);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setAutoCancel(true);
            // The first value is the initial delay and the rest alternate on and off: wait 1000
            // ms, vibrate, pause, vibrate, pause, each lasting 1000 ms.
            notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            notificationBuilder.setOnlyAlertOnce(true);
            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            NotificationChannel channel1 = new NotificationChannel(channelId, "web_app", NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel whose id already exists does not add a second one; it only
            // updates the existing channel.
            notificationManager.createNotificationChannel(channel1);

            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
