/*
 * Runs a wrapped runnable and reports the outcome to the ScheduledFutureWrapper held by the
 * completer. Kind 0 records a failure and rethrows it, kind 1 records a failure only, and other
 * kinds also complete the future with null on success.
 */
package com.galvimex.textmessages;

public final class ExceptionForwardingRunnable implements Runnable {
   public final int kind;
   public final ComponentFactory completer;
   public final Runnable runnable;

   public ExceptionForwardingRunnable(Runnable runnable, ComponentFactory completer, int kind) {
      this.kind = kind;
      this.runnable = runnable;
      this.completer = completer;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            Runnable runnable = this.runnable;
            try {
               runnable.run();
               return;
            } catch (Exception e) {
               // Fails the future and rethrows so a periodic task stops
               ((ScheduledFutureWrapper) this.completer.target).setException(e);
               throw e;
            }
         // Same as kind 0, but the exception is swallowed after being recorded, so it never
         // reaches the executor.
         case 1:
            Runnable runnable2 = this.runnable;
            try {
               runnable2.run();
               return;
            } catch (Exception e2) {
               ((ScheduledFutureWrapper) this.completer.target).setException(e2);
               return;
            }
         // One-shot mode: success resolves the future to null, and failure resolves it with the
         // exception.
         default:
            Runnable task = this.runnable;
            ComponentFactory taskCompleter = this.completer;
            try {
               task.run();
               ((ScheduledFutureWrapper) taskCompleter.target).set(null);
               return;
            } catch (Exception e3) {
               ((ScheduledFutureWrapper) taskCompleter.target).setException(e3);
               return;
            }
      }
   }
}
