/*
 * One class that implements many single-method callback and function interfaces, with the int kind
 * chosen at construction deciding what each method does. Transport factory lambdas are reached
 * through create, SQLite and byte-encoding conversions through apply, and event routing through
 * dispatch. The five static instances cover the dispatch kinds 9 to 13. Other kinds are built by
 * callers through the public constructor.
 */
package com.galvimex.textmessages;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.galvimex.textmessages.screens.MainScreen;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.perf.v1.PerfMetric;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DispatchAdapter
        implements ResultListener3, CompletionCallback, OnCompleteListener, EventDispatchAction, ContainerFactory,
        ValueConsumer, ObjectFunction, StoreFunction, ResultMapper {
    /**
     * Shared singletons for dispatch: 9 acks, 10 retries, 11 cancels, 12 completes and 13 fails.
     */
    public static final DispatchAdapter ackInstance = new DispatchAdapter(9);
    public static final DispatchAdapter retryInstance = new DispatchAdapter(10);
    public static final DispatchAdapter cancelInstance = new DispatchAdapter(11);
    public static final DispatchAdapter completeInstance = new DispatchAdapter(12);
    public static final DispatchAdapter failInstance = new DispatchAdapter(13);
    /**
     * The same instance behaves differently per interface, so a kind is only meaningful for the
     * methods whose switch lists it.
     */
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(ValueProvider2 value) {
        // No operation
    }

    @Override
    public Object create(TransportInput container) {
        // Kind 15 passes "lambda$getComponents$2" and kind 16 passes "lambda$getComponents$1" to
        // HiddenMembers.callStatic. Every other kind passes "lambda$getComponents$0", along with
        // TransportRegistrar's class name and the container.
        switch (this.kind) {
            case 15:
                return HiddenMembers.callStatic(TransportRegistrar.class.getName(), "lambda$getComponents$2", container);
            case 16:
                return HiddenMembers.callStatic(TransportRegistrar.class.getName(), "lambda$getComponents$1", container);
            default:
                return HiddenMembers.callStatic(TransportRegistrar.class.getName(), "lambda$getComponents$0", container);
        }
    }

    @Override
    public void onError(Exception e) {
        // No operation
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            // Kind 1 only reads the static MainScreen.conversations field, which can trigger
            // MainScreen's class initialization. All other kinds return at once.
            case 1:
                ArrayList conversations = MainScreen.conversations;
                return;
            default:
        }
    }

    @Override
    public Object apply(Object input) {
        switch (this.kind) {
            // Kind 0 serializes a PerfMetric to bytes.
            case 0:
                return ((PerfMetric) input).toByteArray();
            case 3:
                MessageRecordHolder holder = (MessageRecordHolder) input;
                BottomSheetHelper encoder = RecordEncoders.ENCODER;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // An IOException is swallowed, so the result holds whatever bytes the encoder
                // wrote before failing.
                try {
                    encoder.encode(holder, stream);
                } catch (IOException e) {
                }
                return stream.toByteArray();
            case 5:
                SQLiteDatabase db = (SQLiteDatabase) input;
                // The join keeps only transport contexts that have at least one event, and
                // DISTINCT removes duplicates when a context has many events. Column 0 (_id) is
                // selected but never read below.
                Cursor cursor = db.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                try {
                    ArrayList contexts = new ArrayList();
                    while (cursor.moveToNext()) {
                        BottomSheetHelper builder = BackendFactory.newBuilder();
                        builder.setBackendName(cursor.getString(1));
                        builder.priority = PriorityMapper.fromValue(cursor.getInt(2));
                        String encoded = cursor.getString(3);
                        // Extras are stored as Base64 text and decoded with flag 0
                        // (Base64.DEFAULT). A NULL column stays null rather than becoming an empty
                        // array.
                        builder.extras = encoded == null ? null : Base64.decode(encoded, 0);
                        contexts.add(builder.build());
                    }
                    return contexts;
                } finally {
                    // Closing in finally releases the cursor even when a builder step throws
                    // partway through the rows.
                    cursor.close();
                }
            case 6:
                // Kind 6 reports whether the cursor has at least one row.
                return ((Cursor) input).getCount() > 0;
            // Every kind not listed above lands here, not just one. A null list yields null, and
            // otherwise each EventRecord is mapped through toValue into a list presized by
            // CollectionUtils.estimateSize.
            default:
                List list = (List) input;
                ArrayList mapped = null;
                if (list != null) {
                    Iterable iterable = (Iterable) list;
                    mapped = new ArrayList(CollectionUtils.estimateSize(iterable));
                    for (EventRecord record : (Iterable<EventRecord>) iterable) {
                        mapped.add(record.toValue());
                    }
                }
                return mapped;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Runs the same way for every kind and for both successful and failed tasks, only touching
        // MainScreen.conversations.
        ArrayList conversations = MainScreen.conversations;
    }

    public void dispatch(EventHandler handler, Event event, boolean flag) {
        // Kinds 9, 10 and 11 pass the event on, while 12 and the default call handlers without it.
        // Any kind other than 9 to 12, not just 13, ends up in handleFail.
        switch (this.kind) {
            case 9:
                handler.handleAck(event);
                return;
            case 10:
                handler.handleRetry(event);
                return;
            case 11:
                handler.handleCancel(event);
                return;
            case 12:
                handler.handleComplete();
                return;
            default:
                handler.handleFail();
                return;
        }
    }
}
