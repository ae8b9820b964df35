/*
 * Sends scheduled SMS messages when their alarms fire. schedule sets one alarm per message, using
 * its generatecustomid as both the PendingIntent request code and an intent extra, and cancel
 * rebuilds the identical PendingIntent to remove it. When an alarm fires, onReceive looks the
 * message up by id, loads the SIM subscription ids, sends on the stored SIM choice, and on success
 * deletes the row and flags the main screen to reload.
 */
package com.galvimex.textmessages;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvimex.textmessages.db.MsgDB;
import com.galvimex.textmessages.model.ScheduledMsg;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.MainScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a scheduled message when its time comes. Each ScheduledMsg gets an exact alarm whose
 * request code is its generatecustomid; the alarm brings that id here, and the message goes out
 * through the chat's own send path on the SIM kept under "FsimIntStatic", then leaves the
 * scheduled list.
 */
public final class ScheduledSmsReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        MessageDao messageDao = MsgDB.getInstance(context).getMessageDao();
        // If the extra is missing, the id read is 0.
        ScheduledMsg scheduled = messageDao.findScheduledByCustomId(intent.getIntExtra("generatecustomid", 0));
        // A message removed from the scheduled list in the meantime is not sent.
        if (scheduled == null) {
            return;
        }
        List<Integer> subscriptionIds = new ArrayList<>();
        // Only the subscription id list is needed here; the list of SIM names is filled and
        // discarded.
        ChatScreen.loadSims(context, new ArrayList<>(), subscriptionIds);
        int sim = AdManager.instance.getPrefInt(context, 0, "FsimIntStatic");
        // The row is deleted only when sending reports success; if sending fails, the message
        // stays in the scheduled list and is not retried by this alarm.
        if (ChatScreen.sendSms(context, subscriptionIds, sim, scheduled.getPhonenumber(), scheduled.getMessage())) {
            messageDao.deleteScheduled(scheduled);
            // Set so the main screen reloads its data the next time it checks this flag.
            MainScreen.reloadRequired = true;
        }
    }

    /**
     * Sets the alarm that sends the message at its time; setting it again replaces it. Like the
     * reminders' alarms, it is set through the application's AlarmManager.
     */
    public static void schedule(Context context, ScheduledMsg scheduled) {
        // The application context keeps the PendingIntent independent of the calling activity.
        context = context.getApplicationContext();
        ChatStateHolder.setAlarm((AlarmManager) context.getSystemService(Context.ALARM_SERVICE), scheduled.getTime(),
                alarmIntent(context, scheduled.getGeneratecustomid()));
    }

    public static void cancel(Context context, int generatecustomid) {
        context = context.getApplicationContext();
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarmIntent(context, generatecustomid));
    }

    private static PendingIntent alarmIntent(Context context, int generatecustomid) {
        Intent intent = new Intent(context, ScheduledSmsReceiver.class).putExtra("generatecustomid", generatecustomid);
        // FLAG_UPDATE_CURRENT means scheduling the same id again reuses one PendingIntent and
        // refreshes its extras, so each message has a single alarm; FLAG_IMMUTABLE is required for
        // new PendingIntents on recent Android releases.
        return PendingIntent.getBroadcast(context, generatecustomid, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
