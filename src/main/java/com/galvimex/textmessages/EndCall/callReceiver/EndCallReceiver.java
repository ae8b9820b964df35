package com.galvimex.textmessages.EndCall.callReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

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
 * (answered, or dialled out) is a completed call.
 */
public final class EndCallReceiver extends BroadcastReceiver {
    /** How long after the call DetailAct opens, so the dialer has left the screen first. */
    public static final long DELAY_MS = 1000L;
    public static final String DEFAULT_ACTION = "com.galvimex.textmessages.action.AFTER_CALL";

    /**
     * The call's state is kept across broadcasts: each one only tells the new phone state.
     */
    public static String lastState = TelephonyManager.EXTRA_STATE_IDLE;
    public static long callStartMillis;
    public static String savedNumber;
    public static String lastCallTime;
    public static String lastCallDuration;
    public static String lastCallType;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (number != null) {
            savedNumber = number;
        }
        if (state == null || state.equals(lastState)) {
            return;
        }
        String previous = lastState;
        lastState = state;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            callStartMillis = System.currentTimeMillis();
            savedNumber = number;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            // Off-hook straight from idle is a call dialled out; from ringing, an answered one.
            if (TelephonyManager.EXTRA_STATE_IDLE.equals(previous)) {
                savedNumber = number;
            }
            callStartMillis = System.currentTimeMillis();
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            boolean missed = TelephonyManager.EXTRA_STATE_RINGING.equals(previous);
            SharedPreferences prefs = context.getSharedPreferences("CALL_FEATURE", 0);
            String key = missed ? "IS_MISSED_CALL_FEATURE_ENABLE" : "IS_COMPLETE_CALL_FEATURE_ENABLE";
            long start = callStartMillis;
            if (!prefs.getBoolean(key, true)) {
                return;
            }
            lastCallType = context.getString(missed ? R.string.after_call_missed : R.string.after_call_completed);
            lastCallTime = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(start));
            lastCallDuration = missed ? formatDuration(0L) : formatDuration(System.currentTimeMillis() - start);
            new Handler(Looper.getMainLooper()).post(new DispatchTask2(context.getApplicationContext(), this, savedNumber));
        }
    }

    /**
     * "mm:ss", with hours in front once the call passed an hour.
     */
    public static String formatDuration(long millis) {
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
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("number", phoneNumber);
        intent.putExtra("time", lastCallTime);
        intent.putExtra("duration", lastCallDuration);
        intent.putExtra("callType", lastCallType);
        new Handler(Looper.getMainLooper()).postDelayed(() -> context.startActivity(intent), delayMs);
    }
}
