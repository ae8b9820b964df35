/*
 * Keeps the most recent event and passes each new one to every registered observer in the order
 * they were added.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle of the whole process: forwards each event to its observers.
 */
public final class LifecycleOwnerRegistry {
    public final List<Observer> observers = new ArrayList<>();
    public EventType lastEvent;

    /** Receives every process lifecycle event. */
    public interface Observer {
        void onEvent(EventType event);
    }

    public void handleEvent(EventType event) {
        // Recorded before dispatch, so an observer reading lastEvent already sees the current
        // event.
        lastEvent = event;
        // Iterating over a copy lets an observer add or remove observers during dispatch without a
        // ConcurrentModificationException.
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onEvent(event);
        }
    }
}
