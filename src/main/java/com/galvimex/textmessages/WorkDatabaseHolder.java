/*
 * Groups WorkManager processor state. runs maps a work spec id to its WorkSpecInfo, listeners
 * collects ExecutionListener objects, and workDatabase is held for reading specs.
 */
package com.galvimex.textmessages;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * WorkManager's processor state: the runs in progress by work spec id, the listeners told when a
 * run has executed, and the database the specs are read from. lock guards the map and the
 * listener list.
 */
public final class WorkDatabaseHolder {
    public static final String TAG = "WM-Processor";

    public final Object lock = new Object();
    public final WorkDatabase workDatabase;
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
    public final HashMap<String, WorkSpecInfo> runs = new HashMap<>();

    public WorkDatabaseHolder(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }

    /**
     * Neither accessor locks, so callers hold lock around them. Both give null for an id that is
     * not in runs.
     */
    public final WorkSpecInfo getSpec(String workSpecId) {
        return runs.get(workSpecId);
    }

    /**
     * Returns the run it removed, so the caller can still act on it after the entry is gone.
     */
    public final WorkSpecInfo removeSpec(String workSpecId) {
        return runs.remove(workSpecId);
    }
}
