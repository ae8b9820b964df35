/*
 * Shared state for showing one bar at a time: currentRecord and nextRecord reach the bar callbacks
 * through WeakRefHolder, lock is the object callers synchronize on, and handler runs on the main
 * looper.
 */
package com.galvimex.textmessages;

import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the record of the bar on screen and of the one waiting to be shown; the timeouts of the
 * shown bar arrive on handler (HandlerMessageCallback type 1).
 */
public final class RecordManager {
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), new HandlerMessageCallback(this, 1));
    public WeakRefHolder currentRecord;
    public WeakRefHolder nextRecord;

    /**
     * Tells the record's callback to dismiss with the given event, dropping its pending timeouts.
     * Returns false when the callback has already been collected.
     */
    public boolean cancelRecordLocked(WeakRefHolder record, int event) {
        // The method takes no lock of its own; when the callback has been collected, the handler
        // is left untouched.
        HolderWrapper callback = record.ref.get();
        if (callback == null) {
            return false;
        }
        // Removes every message and callback posted with this record as its token, so no timeout
        // for it fires after the dismiss.
        handler.removeCallbacksAndMessages(record);
        callback.wrapped.handle(event);
        return true;
    }
}
