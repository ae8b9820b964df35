/*
 * Looks up a stored reminder by numeric id and turns its saved date label, hour and minute into a
 * timestamp. It then posts a high-priority notification at once through the helper's notification
 * manager. Each stage runs only if the one before produced a value, so a null id or a missing
 * record ends the call with nothing shown. The notification channel is registered before the
 * notification is built, and the hash of the reminder id keys both the tap intent and the posted
 * notification.
 */
package com.galvimex.textmessages

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Bundle
import com.galvimex.textmessages.EndCall.callReceiver.RemindReceiver
import com.galvimex.textmessages.screens.MainScreen
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

suspend fun showReminderNotification(
    id: String?,
    reminderScreen: RemindReceiver,
    builderHelper: BottomSheetHelper
) {
    // first() suspends until the repository's flow emits once and takes that value; id.toInt()
    // throws for an id that is not a number.
    val settings: ChatSettings? = id?.let {
        val repository = reminderScreen.repository
        repository.getNoteDPById(id.toInt()).first()
    }
    val triggerTime = settings?.let {
        val selectedDate = Calendar.getInstance()
        val selectedTime = Calendar.getInstance(Locale.getDefault())
        selectedTime.timeInMillis = System.currentTimeMillis()
        // "Today" copies today's day and month, which selectedTime already holds because it starts
        // at the current time.
        if (settings.date == "Today") {
            selectedTime.set(Calendar.DAY_OF_MONTH, selectedDate[Calendar.DAY_OF_MONTH])
            selectedTime.set(Calendar.MONTH, selectedDate[Calendar.MONTH])
        } else {
            // Labels are saved as "EEE, MMM dd", which carries no year, so only day and month are
            // copied below and the current year is kept. For example, "Wed, Mar 05" with hour "14"
            // and minute "30" gives 5 March this year at 14:30:00.000 local time.
            val sdf = SimpleDateFormat("EEE, MMM dd", Locale.getDefault())
            // If the label is null, getDate stays at the current time, so today's day and month
            // are used.
            val date = settings.date?.let { sdf.parse(it) }
            val getDate = Calendar.getInstance()
            date?.let { getDate.timeInMillis = date.time }
            selectedTime.set(Calendar.DAY_OF_MONTH, getDate[Calendar.DAY_OF_MONTH])
            selectedTime.set(Calendar.MONTH, getDate[Calendar.MONTH])
        }
        selectedTime.set(Calendar.HOUR_OF_DAY, settings.hour!!.toInt())
        selectedTime.set(Calendar.MINUTE, settings.minute!!.toInt())
        // Zeroing seconds and milliseconds puts the timestamp exactly on the minute, for example
        // 14:30:00.000 rather than 14:30 plus the seconds of the current time.
        selectedTime.set(Calendar.SECOND, 0)
        selectedTime.set(Calendar.MILLISECOND, 0)
        selectedTime.timeInMillis
    }
    val notificationInfo = triggerTime?.let {
        NotificationInfo(settings!!.id.toString(), settings.title.toString(), triggerTime)
    }
    notificationInfo?.let { rescheduleNotification ->
        val mNotificationManager =
            builderHelper.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannelId = "com.galvimex.textmessages.call_end"
        val notificationChannel =
            NotificationChannel(notificationChannelId, "Sample Notification", importance)
        notificationChannel.enableVibration(true)
        notificationChannel.setShowBadge(true)
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.parseColor("#e8334a")
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        // Android keeps a channel's importance, lights and vibration as they were first created,
        // so later calls with this id do not change them.
        mNotificationManager.createNotificationChannel(notificationChannel)

        val pushNotificationIntent =
            Intent(builderHelper.context, MainScreen::class.java).putExtras(Bundle().apply {
                putString("title", "Reminder")
                putString("message", rescheduleNotification.description)
                putBoolean("notification", true)
            })
        pushNotificationIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = rescheduleNotification.timeInMillis
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent with the same
        // request code, and FLAG_IMMUTABLE is required for pending intents on Android 12 and
        // later.
        val notificationPendingIntent = PendingIntent.getActivity(
            builderHelper.context,
            rescheduleNotification.notificationId.hashCode(),
            pushNotificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val defaultNotificationSound =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The channel id passed here must match the one registered above, or Android 8 and later
        // will not show the notification.
        builderHelper.mNotification =
            Notification.Builder(builderHelper.context, "com.galvimex.textmessages.call_end")
                .setContentIntent(notificationPendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        builderHelper.context.resources,
                        R.drawable.ic_launcher_foreground
                    )
                )
                .setAutoCancel(true)
                .setContentTitle("Reminder")
                .setStyle(Notification.BigTextStyle().bigText(rescheduleNotification.description))
                .setContentText(rescheduleNotification.description).build()
        // Posting with an id that is already on screen updates that notification rather than
        // adding a second one for the same reminder.
        builderHelper.notificationManager.notify(
            rescheduleNotification.notificationId.hashCode(),
            builderHelper.mNotification
        )
    }
}
