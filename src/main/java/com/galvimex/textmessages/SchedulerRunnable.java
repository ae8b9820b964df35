package com.galvimex.textmessages;

/**
 * Completion callback of an upload the alarm receiver starts; there is nothing left to do then.
 */
public final class SchedulerRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
