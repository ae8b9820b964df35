/*
 * Serves two roles, chosen by the constructor. As a critical section it adds an attempt to a batch
 * of events, reports and deletes events with 16 or more attempts, and records when the backend is
 * next called. As a TaskScheduler it waits out a delay on a pool's scheduled executor, then hands
 * a runnable or callable to the pool's ordinary executor. The fields are untyped and read
 * differently per role, so owner, payload and extra must match the constructor used.
 */
package com.galvimex.textmessages;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryTask implements TaskScheduler, SynchronizationGuard.CriticalSection {

   public final Object owner;
   public final Object extra;
   public final Object payload;
   public final long delay;
   public final int kind;

   /**
    * Scheduling constructor: kind 0 treats task as a Runnable and any other kind treats it as a
    * Callable. The delay is counted in the given unit.
    */
   public EventRetryTask(SchedulerPool schedulerPool, Object task, long delay, TimeUnit timeUnit, int kind) {
      this.kind = kind;
      this.owner = schedulerPool;
      this.payload = task;
      this.delay = delay;
      this.extra = timeUnit;
   }

   @Override
   public Object execute() {
      TaskContext context = (TaskContext) this.owner;
      EventStore eventStore = context.eventStore;
      eventStore.getClass();
      Iterable events = (Iterable) this.payload;
      // An empty batch skips all database work but still records the next call.
      if (events.iterator().hasNext()) {
         // Each event in the batch gets exactly one more attempt.
         String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toIdList(events);
         SQLiteDatabase database = eventStore.openDatabase();
         // The increment, count and delete run in one transaction. If any step throws,
         // endTransaction runs without setTransactionSuccessful and every database change is
         // rolled back.
         database.beginTransaction();
         try {
            database.compileStatement(query).execute();
            // Report and drop events that reached the retry limit
            Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
            try {
               // Each row is one transport's count of events at the limit; for example, 5 such
               // events for one transport become a single report with count 5.
               while (cursor.moveToNext()) {
                  int count = cursor.getInt(0);
                  String transportName = cursor.getString(1);
                  eventStore.recordDroppedEvents(count, FailureReason.MAX_RETRIES_REACHED, transportName);
               }
            } finally {
               cursor.close();
            }
            // The delete runs after the count and uses the same threshold of 16, so inside the
            // transaction it removes exactly the rows just reported.
            database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      }
      // The next call time is the clock reading plus delay, in the clock's units; for example,
      // time 1000 and delay 500 give 1500.
      eventStore.recordNextCall(new RetryRequest(context.clock.getTime() + this.delay, (BackendFactory) this.extra));
      return null;
   }

   /**
    * Constructor for execute: owner is the context, payload the events and extra the backend
    * factory.
    */
   public EventRetryTask(TaskContext context, Iterable iterable, BackendFactory backendFactory, long delay) {
      this.kind = 2;
      this.owner = context;
      this.payload = iterable;
      this.extra = backendFactory;
      this.delay = delay;
   }

   @Override
   public final ScheduledFuture schedule(ComponentFactory completer) {
      switch (this.kind) {
         case 0:
            SchedulerPool schedulerPool = (SchedulerPool) this.owner;
            schedulerPool.getClass();
            Runnable runnable = (Runnable) this.payload;
            // The scheduled executor only waits out the delay. ExecutorDispatchRunnable kind 1
            // then runs the runnable on the ordinary executor and completes the completer's future
            // with null or the exception.
            return schedulerPool.scheduledExecutor.schedule(new ExecutorDispatchRunnable(schedulerPool, runnable, completer, 1), this.delay, (TimeUnit) this.extra);
         default:
            SchedulerPool callablePool = (SchedulerPool) this.owner;
            callablePool.getClass();
            Callable callable = (Callable) this.payload;
            // When the delay ends, DatabaseCallable kind 0 submits the callable to the ordinary
            // executor, so this scheduled future yields that inner Future.
            return callablePool.scheduledExecutor.schedule(new DatabaseCallable(callablePool, callable, completer, 0), this.delay, (TimeUnit) this.extra);
      }
   }
}
