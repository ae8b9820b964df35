package com.galvimex.textmessages;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureWrapper extends BaseFuture implements ScheduledFuture {
   public final ScheduledFuture delegate;

   public ScheduledFutureWrapper(TaskScheduler task) {
      // Scheduling starts in the constructor. The ComponentFactory carries this wrapper so the
      // task can complete or fail it.
      this.delegate = task.schedule(new ComponentFactory(this, 10));
   }

   // Propagates cancellation of this future to the scheduled task
   @Override
   public final void cancel() {
      Future future = this.delegate;
      Object state = this.value;
      // Interrupts a running task only if this future was cancelled with the interrupt flag.
      future.cancel(state instanceof CancelFlag && ((CancelFlag) state).interrupted);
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
