/*
 * Holds a value and a list of listeners; dispatch sends the current value to every listener.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;
import java.util.List;

/**
 * A value with listeners; dispatch (RunnableTask kind 6) hands the current value to each one.
 */
public final class ObservableHolder {
    public final List<Listener> listeners = new ArrayList<>();
    public Object value;

    /** Receives the value of the holder it listens to. */
    public interface Listener {
        void onChanged(Object value);
    }

    public static void dispatch(ObservableHolder holder) {
        Object current;
        List<Listener> snapshot;
        // The value and a copy of the list are read under the holder's lock. Each listener then
        // sees the same value and may change the list while it is called without disturbing the
        // loop. Writers must lock the holder for this to hold.
        synchronized (holder) {
            current = holder.value;
            snapshot = new ArrayList<>(holder.listeners);
        }
        for (Listener listener : snapshot) {
            listener.onChanged(current);
        }
    }
}
