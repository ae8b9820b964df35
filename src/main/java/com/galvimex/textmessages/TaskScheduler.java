/*
 * Schedules work that reports its outcome through the given completer and returns the scheduled
 * future.
 */
package com.galvimex.textmessages;

import java.util.concurrent.ScheduledFuture;

public interface TaskScheduler {
   ScheduledFuture schedule(ComponentFactory completer);
}
