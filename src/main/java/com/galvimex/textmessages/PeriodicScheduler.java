/*
 * TaskScheduler for repeating tasks. Kind 0 runs at a fixed rate, and any other kind runs with a
 * fixed delay between runs. Both use the pool's scheduled executor with the same initial delay,
 * period and unit.
 */
package com.galvimex.textmessages;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicScheduler implements TaskScheduler {

   public final Runnable runnable;
   public final long initialDelay;
   public final long period;
   public final TimeUnit unit;
   public final int kind;
   public final SchedulerPool pool;

   public PeriodicScheduler(SchedulerPool schedulerPool, Runnable runnable, long j, long j2, TimeUnit timeUnit, int i) {
      this.kind = i;
      this.pool = schedulerPool;
      this.runnable = runnable;
      this.initialDelay = j;
      this.period = j2;
      this.unit = timeUnit;
   }

   @Override
   public final ScheduledFuture schedule(ComponentFactory completer) {
      switch (this.kind) {
         case 0:
            SchedulerPool schedulerPool = this.pool;
            schedulerPool.getClass();
            Runnable runnable = this.runnable;
            // Each tick only queues the runnable, so a slow run can overlap the next one; for
            // example, initial delay 0 and period 10 fire at 0, 10 and 20 in the given unit.
            return schedulerPool.scheduledExecutor.scheduleAtFixedRate(new ExecutorDispatchRunnable(schedulerPool, runnable, completer, 0), this.initialDelay, this.period, this.unit);
         default:
            SchedulerPool delayPool = this.pool;
            delayPool.getClass();
            Runnable runnable2 = this.runnable;
            // The delay is measured from the end of each dispatch, which returns once the task is
            // queued, not once it finishes.
            return delayPool.scheduledExecutor.scheduleWithFixedDelay(new ExecutorDispatchRunnable(delayPool, runnable2, completer, 2), this.initialDelay, this.period, this.unit);
      }
   }
}
