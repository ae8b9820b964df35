/*
 * Implements four callback interfaces with one object, and each callback reads owner, logSource
 * and amount as different types. onResult records a drop count on an EventRecorder. apply upserts
 * a dropped-events counter row in SQLite. then continues a fetch with a map of extra values.
 * execute queues a retry request for a time computed from a clock. The two constructors differ
 * only in argument order.
 */
package com.galvimex.textmessages;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class LogEventDroppedUpserter implements Continuation, Executable, StoreFunction, SynchronizationGuard.CriticalSection {
    public final Object owner;
    public final long amount;
    public final Object logSource;

    /**
     * Same fields as the other constructor, with the long given last.
     */
    public LogEventDroppedUpserter(Object owner, Object logSource, long j) {
        this.owner = owner;
        this.logSource = logSource;
        this.amount = j;
    }

    public LogEventDroppedUpserter(Object owner, long j, Object logSource) {
        this.owner = owner;
        this.amount = j;
        this.logSource = logSource;
    }

    @Override
    public final void onResult(ValueProvider2 valueProvider2) {
        ((EventRecorder) valueProvider2.get()).recordDrop((String) this.owner, this.amount, (LogCallback) this.logSource);
    }

    // Inserts a dropped-events row for this source and reason, or adds to the existing count.
    @Override
    public final Object apply(Object input) {
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) input;
        String[] strArr = new String[2];
        FailureReason zzxmVar = (FailureReason) this.logSource;
        String num = Integer.toString(zzxmVar.code);
        strArr[0] = (String) this.owner;
        strArr[1] = num;
        // A matching row is looked up by source and by the reason code written as a decimal
        // string. CursorHasRowsFunction turns the cursor into a Boolean that says whether any row
        // came back.
        if (!(Boolean) EventStore.query(sqLiteDatabase.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", strArr), new CursorHasRowsFunction(6))) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", (String) this.owner);
            contentValues.put("reason", Integer.valueOf(zzxmVar.code));
            // A new row starts with amount as its count, so a first drop of 3 stores 3.
            contentValues.put("events_dropped_count", Long.valueOf(this.amount));
            sqLiteDatabase.insert("log_event_dropped", null, contentValues);
            return null;
        }

        // amount is concatenated into the SQL as a long literal, while source and reason are bound
        // as parameters. A stored count of 3 plus an amount of 2 becomes 5.
        sqLiteDatabase.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + this.amount + " WHERE log_source = ? AND reason = ?", new String[]{(String) this.owner, Integer.toString(zzxmVar.code)});
        return null;
    }

    @Override
    public final Object then(Task task) {
        // logSource must really be a HashMap at runtime, or this cast throws ClassCastException.
        HashMap map = (HashMap) (Map) this.logSource;
        return ((FetchHandler) this.owner).continueFetch(task, this.amount, map);
    }

    @Override
    public final Object execute() {
        TaskContext taskContext = (TaskContext) this.owner;
        // amount is added to the clock's current reading in the same unit as clock.getTime(). A
        // reading of 1000 plus 500 gives 1500.
        long millis = taskContext.clock.getTime() + this.amount;
        EventStore eventStore = taskContext.eventStore;
        // getClass() fails fast with NullPointerException if the task context has no event store.
        eventStore.getClass();
        eventStore.add(new RetryRequest(millis, (BackendFactory) this.logSource));
        return null;
    }
}
