package com.galvimex.textmessages;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * run does no work beyond the static read below.
 */
public final class SchedulerRunnable implements Runnable {
    @Override
    public final void run() {
        // Only reads a static field of the receiver; nothing else is done.
        int i = AlarmManagerSchedulerBroadcastReceiver.OooO00o;
    }
}
