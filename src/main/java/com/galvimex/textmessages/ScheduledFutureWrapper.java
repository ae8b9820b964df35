/*
 * Resolvable future that schedules its TaskScheduler during construction. The task receives a
 * ComponentFactory pointing back to this future, so it can complete or fail the future through set
 * and setException. Delay queries and ordering go to the underlying scheduled future.
 */
package com.galvimex.textmessages;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureWrapper extends AbstractResolvableFuture implements ScheduledFuture {
   public final ScheduledFuture delegate;

   public ScheduledFutureWrapper(TaskScheduler task) {
      // Scheduling starts inside the constructor, and delegate holds the future the scheduler
      // returns.
      this.delegate = task.schedule(new ComponentFactory(this, 10));
   }

   // Propagates cancellation of this future to the scheduled task
   @Override
   protected final void afterDone() {
      Future future = this.delegate;
      future.cancel(wasInterrupted());
   }

   @Override
   public final boolean set(Object value) {
      // Public so code holding the completer can resolve this future.
      return super.set(value);
   }

   @Override
   public final boolean setException(Throwable throwable) {
      return super.setException(throwable);
   }

   @Override
   public final int compareTo(Object object) {
      return this.delegate.compareTo((Delayed) object);
   }

   @Override
   public final long getDelay(TimeUnit unit) {
      return this.delegate.getDelay(unit);
   }
}
