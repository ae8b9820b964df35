/*
 * Runs on the scheduled executor and queues the real work on the pool's ordinary executor, wrapped
 * in ExceptionForwardingRunnable. Because execute returns at once, the scheduled thread is not
 * held while the task runs. Kinds map to forwarding kinds: 0 to 0, 1 to 2, and any other to 1.
 */
package com.galvimex.textmessages;

public final class ExecutorDispatchRunnable implements Runnable {
   public final SchedulerPool pool;
   public final Runnable runnable;
   public final ComponentFactory completer;
   public final int kind;

   public ExecutorDispatchRunnable(SchedulerPool schedulerPool, Runnable runnable, ComponentFactory completer, int i) {
      this.kind = i;
      this.pool = schedulerPool;
      this.runnable = runnable;
      this.completer = completer;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            SchedulerPool pool = this.pool;
            pool.getClass();
            Runnable r = this.runnable;
            // Used for fixed-rate scheduling: a failure fails the future and is rethrown.
            pool.executor.execute(new ExceptionForwardingRunnable(r, this.completer, 0));
            break;
         case 1:
            SchedulerPool pool2 = this.pool;
            pool2.getClass();
            Runnable r2 = this.runnable;
            // Used for one-shot delays, so the future completes with null on success.
            pool2.executor.execute(new ExceptionForwardingRunnable(r2, this.completer, 2));
            break;
         default:
            SchedulerPool pool3 = this.pool;
            pool3.getClass();
            Runnable r3 = this.runnable;
            // Used for fixed-delay scheduling: a failure fails the future without being rethrown.
            pool3.executor.execute(new ExceptionForwardingRunnable(r3, this.completer, 1));
            break;
      }
   }
}
