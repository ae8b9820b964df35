/*
 * Connects the reminder list to the system alarm service. The constructor takes the DAO from the
 * scheduler's repository and exposes its reminders flow, and each emitted list can be passed to
 * scheduleAlarms to bring the alarms in line with it. triggerTime turns a row's day label and hour
 * and minute strings into epoch millis. alarmIntent builds the broadcast for one reminder, keyed
 * by its id, and setAlarm picks exact or inexact delivery. scheduledIds is the only state kept
 * between calls; it lets a later list cancel the alarms of rows that have vanished.
 */
package com.galvimex.textmessages;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galvimex.textmessages.EndCall.callReceiver.RemindReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlinx.coroutines.flow.Flow;

/**
 * Reminder data of the after-call screen, read through the alarm scheduler: the reminder DAO of
 * CallEndDB, the list of all reminders as a Flow, and the alarms that ring RemindReceiver at each
 * reminder's day, hour and minute.
 */
public final class ChatStateHolder {
    public final BottomSheetHelper scheduler;
    public final ChatRepository reminderDao;
    public final Flow<List<ChatSettings>> reminders;
    /** Ids whose alarms this holder has set, so deleted reminders get theirs cancelled. */
    public final Set<Integer> scheduledIds = new HashSet<>();

    public ChatStateHolder(BottomSheetHelper scheduler) {
        this.scheduler = scheduler;
        // The cast assumes the scheduler's repository is a ChatRepository; any other type fails
        // here with ClassCastException.
        this.reminderDao = (ChatRepository) scheduler.repository;
        this.reminders = reminderDao.getAllReminders();
    }

    /**
     * Sets one alarm per reminder still to come and cancels the alarms of reminders no longer in
     * the list. Setting an alarm again replaces the earlier one of the same reminder.
     */
    public final void scheduleAlarms(List<ChatSettings> list) {
        Context context = scheduler.context;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Set<Integer> current = new HashSet<>();
        long now = System.currentTimeMillis();
        for (ChatSettings reminder : list) {
            // The id is narrowed to int because it serves as the PendingIntent request code, which
            // tells one reminder's alarm from another's.
            int id = (int) reminder.id;
            // Every listed id counts as current, whether past or future. So a past reminder's
            // earlier alarm is not cancelled below, even though no new alarm is set for it.
            current.add(id);
            long triggerAt = triggerTime(reminder, now);
            // Reminders at or before now get no alarm; for example, a row for 09:00 today read at
            // 10:00 is skipped.
            if (triggerAt > now) {
                setAlarm(alarmManager, triggerAt, alarmIntent(context, id));
                scheduledIds.add(id);
            }
        }
        // This loops over a copy because ids are removed from scheduledIds inside the loop, which
        // would otherwise throw ConcurrentModificationException.
        for (Integer id : new HashSet<>(scheduledIds)) {
            if (!current.contains(id)) {
                // Cancelling matches on the same receiver class and request code as the alarm that
                // was set; the extras play no part in the match.
                alarmManager.cancel(alarmIntent(context, id));
                scheduledIds.remove(id);
            }
        }
    }

    /**
     * Sets the alarm at triggerAt, exact where it may be. Exact alarms need the user's grant from
     * Android 12 on; without it the alarm may ring a little late.
     */
    public static void setAlarm(AlarmManager alarmManager, long triggerAt, PendingIntent alarm) {
        // canScheduleExactAlarms exists only from API level S, so the version test must come first
        // and short-circuit on older releases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            // RTC_WAKEUP wakes the device at the wall-clock time, and the AllowWhileIdle variants
            // still fire while the device is dozing.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, alarm);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, alarm);
        }
    }

    public static PendingIntent alarmIntent(Context context, int id) {
        // The id travels as a string extra under reminderId, for the receiver to read.
        Intent intent = new Intent(context, RemindReceiver.class).putExtra("reminderId", String.valueOf(id));
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
        // request code, so rescheduling replaces the alarm instead of adding a second one.
        // FLAG_IMMUTABLE is required when targeting API level S and later.
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The reminder's time: "Today" or an "EEE, MMM dd" label, at its hour and minute. A label that
     * does not parse counts as today. Labels carry no year: the day is taken in the year that puts
     * it within half a year of now, so a January label read in December is next year's.
     */
    public static long triggerTime(ChatSettings reminder, long now) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(now);
        if (reminder.date != null && !"Today".equals(reminder.date)) {
            try {
                // The pattern has no year, so the parsed date falls in 1970 and only its month and
                // day are copied below. Day and month names are read in the default locale.
                Date date = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault()).parse(reminder.date);
                Calendar parsed = Calendar.getInstance();
                parsed.setTime(date);
                time.set(Calendar.DAY_OF_MONTH, 1);
                // Month and day come from the label while the year stays the current one; the
                // half-year check below may then shift the year.
                time.set(Calendar.MONTH, parsed.get(Calendar.MONTH));
                time.set(Calendar.DAY_OF_MONTH, parsed.get(Calendar.DAY_OF_MONTH));
            } catch (ParseException ignored) {
            }
        }
        // Hour and minute must be decimal integer strings. Anything else throws
        // NumberFormatException, and scheduleAlarms does not catch it.
        time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(reminder.hour));
        time.set(Calendar.MINUTE, Integer.parseInt(reminder.minute));
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // 183 days is just over half a year, and a time further than that from now is moved one
        // year the other way. For example, with now on Dec 20, the label Jan 05 lands on Jan 05 of
        // this year, about 349 days back, so one year is added.
        long halfYear = 183L * 24 * 60 * 60 * 1000;
        if (time.getTimeInMillis() < now - halfYear) {
            time.add(Calendar.YEAR, 1);
        } else if (time.getTimeInMillis() > now + halfYear) {
            time.add(Calendar.YEAR, -1);
        }
        return time.getTimeInMillis();
    }
}
