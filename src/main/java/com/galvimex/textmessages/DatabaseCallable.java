/*
 * Callable whose behavior is chosen by kind. Kind 0 submits a wrapped callable to a pool's
 * executor. Any other kind reads one work spec and its tags from a WorkDatabase.
 */
package com.galvimex.textmessages;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkTagDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DatabaseCallable implements Callable {

   public final Object owner;
   public final Object input;
   public final Object extra;
   public final int kind;

   public DatabaseCallable(Object obj, Object obj2, Object obj3, int i) {
      this.kind = i;
      this.owner = obj;
      this.input = obj2;
      this.extra = obj3;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0:
            SchedulerPool schedulerPool = (SchedulerPool) this.owner;
            schedulerPool.getClass();
            // Returns the Future from submit, not the callable's result. The input callable is
            // wrapped together with the completer passed as extra.
            return schedulerPool.executor.submit(new CallbackCallable(13, (Callable) this.input, (ComponentFactory) this.extra));
         default:
            WorkDatabase database = ((WorkDatabaseHolder) this.owner).workDatabase;
            WorkTagDao nameSet = database.workTagDao();
            String currentKey = (String) this.extra;
            // The tags for the id in extra are appended to the caller's list in input, so the
            // caller reads them after call returns; the work spec itself is the return value.
            List names = nameSet.getTagsForWorkSpecId(currentKey);
            ((ArrayList) this.input).addAll(names);
            return database.workSpecDao().getWorkSpec(currentKey);
      }
   }
}
