/*
 * Tracks phone state broadcasts in static fields and turns each transition to idle into an
 * after-call report. onReceive records the number and start time, then decides whether the ended
 * call was missed, completed or unanswered. report checks the matching preference, fills the
 * last-call fields and posts DispatchTask2 on the main thread. endCall reads those same static
 * fields, so they must be filled before it runs.
 */
package com.galvimex.textmessages.EndCall.callReceiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.galvimex.textmessages.DispatchTask2;
import com.galvimex.textmessages.EndCall.screen.act.DetailAct;
import com.galvimex.textmessages.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Follows the phone state. When a call ends and the after-call setting for its kind is on, it
 * opens DetailAct for the caller's number, the time the call started, how long it lasted and its
 * kind. A call that rang and was never picked up is a missed call; one that went off-hook
 * (answered, or dialled out) is a completed call, unless it was dialled out and the phone's call
 * log has it with no talk time: then nobody answered it.
 */
public final class EndCallReceiver extends BroadcastReceiver {
    /** How long after the call DetailAct opens, so the dialer has left the screen first. */
    public static final long DELAY_MS = 1000L;
    public static final String DEFAULT_ACTION = "com.galvimex.textmessages.action.AFTER_CALL";

    /**
     * The call's state is kept across broadcasts: each one only tells the new phone state.
     */
    public static String lastState = TelephonyManager.EXTRA_STATE_IDLE;
    /**
     * Set on ringing and again on off-hook, so an answered call's duration counts talk time only.
     */
    public static long callStartMillis;
    /**
     * Taken from any broadcast that carries a number, and reset on ringing and on off-hook
     * straight from idle.
     */
    public static String savedNumber;
    public static String lastCallTime;
    public static String lastCallDuration;
    public static String lastCallType;
    /** True from the moment a call is dialled out until the next call rings. */
    public static boolean dialledOut;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        // The number is stored before the repeat check, so a repeated broadcast of the same state
        // can still supply it.
        if (number != null) {
            savedNumber = number;
        }
        // A repeated state changes nothing else, so each transition is handled once.
        if (state == null || state.equals(lastState)) {
            return;
        }
        String previous = lastState;
        lastState = state;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            callStartMillis = System.currentTimeMillis();
            savedNumber = number;
            dialledOut = false;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            // Off-hook straight from idle is a call dialled out; from ringing, an answered one.
            if (TelephonyManager.EXTRA_STATE_IDLE.equals(previous)) {
                savedNumber = number;
                dialledOut = true;
            }
            callStartMillis = System.currentTimeMillis();
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            // Only ringing straight to idle counts as missed; off-hook to idle is a call that was
            // answered or dialled out.
            boolean missed = TelephonyManager.EXTRA_STATE_RINGING.equals(previous);
            // Copied into locals so the delayed lambda reports this call even if a new call
            // changes the fields meanwhile.
            long start = callStartMillis;
            long end = System.currentTimeMillis();
            // A dialled-out call that reaches idle may still have gone unanswered, which only the
            // call log can tell.
            if (!missed && dialledOut) {
                // The phone writes the call to its log as the call ends, so the log is read a
                // moment later.
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> report(context, unanswered(context, start) ? R.string.no_answer : R.string.after_call_completed, start, end), DELAY_MS);
            } else {
                report(context, missed ? R.string.after_call_missed : R.string.after_call_completed, start, end);
            }
        }
    }

    /** Opens the after-call screen for a call of that kind, when its setting is on. */
    private void report(Context context, int kind, long start, long end) {
        SharedPreferences prefs = context.getSharedPreferences("CALL_FEATURE", 0);
        // Each kind has its own preference, and all default to on when never set; any other kind
        // uses the completed key.
        String key = kind == R.string.after_call_missed ? "IS_MISSED_CALL_FEATURE_ENABLE"
                : kind == R.string.no_answer ? "IS_NO_ANSWER_FEATURE_ENABLE" : "IS_COMPLETE_CALL_FEATURE_ENABLE";
        if (!prefs.getBoolean(key, true)) {
            return;
        }
        lastCallType = context.getString(kind);
        // Twelve-hour time with AM or PM: for example, a 14:05 start gives 02:05 PM in an English
        // locale.
        lastCallTime = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(start));
        // Only completed calls show a duration; missed and unanswered ones show 00:00.
        lastCallDuration = kind == R.string.after_call_completed ? formatDuration(end - start) : formatDuration(0L);
        // Handed the application context, which outlives this broadcast.
        new Handler(Looper.getMainLooper()).post(new DispatchTask2(context.getApplicationContext(), this, savedNumber));
    }

    /**
     * True when the call log, which the app may read once the user allows it, has the outgoing
     * call made since start with no talk time.
     */
    public static boolean unanswered(Context context, long start) {
        // Without the permission this returns false, so the call is reported as completed.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // The log dates the call from when it was placed, a little before it went off-hook.
        String[] args = {String.valueOf(CallLog.Calls.OUTGOING_TYPE), String.valueOf(start - 5000L)};
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.DURATION},
                CallLog.Calls.TYPE + " = ? AND " + CallLog.Calls.DATE + " >= ?", args, CallLog.Calls.DATE + " DESC")) {
            // Sorted newest first, so only the latest outgoing call since then is checked; no row
            // also returns false.
            return cursor != null && cursor.moveToFirst() && cursor.getLong(0) == 0L;
        } catch (RuntimeException e) {
            // A failing query, such as one refused for a revoked permission, counts as an answered
            // call.
            return false;
        }
    }

    /**
     * "mm:ss", with hours in front once the call passed an hour.
     */
    public static String formatDuration(long millis) {
        // For example, 3,725,000 ms is 3725 s, or 1 h 2 min 5 s, giving 1:02:05; 65,000 ms gives
        // 01:05. Leftover milliseconds are dropped.
        long seconds = millis / 1000L;
        long hours = seconds / 3600L;
        long minutes = (seconds % 3600L) / 60L;
        long rest = seconds % 60L;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }

    /**
     * Opens DetailAct for the last call after delayMs, with action as the intent's action.
     */
    public static void endCall(Context context, String phoneNumber, long delayMs, String action) {
        Intent intent = new Intent(context, DetailAct.class);
        intent.setAction(action);
        // NEW_TASK lets a non-activity context start the activity; CLEAR_TOP closes activities
        // above an existing DetailAct in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("number", phoneNumber);
        intent.putExtra("time", lastCallTime);
        intent.putExtra("duration", lastCallDuration);
        intent.putExtra("callType", lastCallType);
        // The intent is built now, so field changes during the delay do not reach it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> context.startActivity(intent), delayMs);
    }
}
