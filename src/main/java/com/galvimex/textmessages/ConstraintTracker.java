/*
 * Keeps one system state for a set of listeners under a single lock. The first addListener reads
 * the state and starts tracking, setState pushes only real changes, and removing the last listener
 * stops tracking.
 */
package com.galvimex.textmessages;

import java.util.LinkedHashSet;

/**
 * Watches one system state (battery, network, storage, ...) for its listeners. It starts watching
 * with the first listener, tells each new listener the current state, tells all of them each
 * change, and stops with the last one.
 */
public abstract class ConstraintTracker {
    public final Object lock = new Object();
    public final LinkedHashSet<ConstraintListener> listeners = new LinkedHashSet<>();
    public Object currentState;

    /** Reads the state from the system now. */
    public abstract Object readState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public void addListener(ConstraintListener listener) {
        synchronized (this.lock) {
            // A listener that is already registered is ignored, so it is not told the current
            // state twice.
            if (!this.listeners.add(listener)) {
                return;
            }
            // The state is read before startTracking so a new listener never receives a stale or
            // null value; later listeners reuse the cached state.
            if (this.listeners.size() == 1) {
                this.currentState = readState();
                startTracking();
            }
            listener.onConstraintChanged(this.currentState);
        }
    }

    public void removeListener(ConstraintListener listener) {
        synchronized (this.lock) {
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /** Records a new state and tells every listener, if it changed. */
    public void setState(Object newState) {
        synchronized (this.lock) {
            // A null current state always counts as changed. For example, setting the same battery
            // level twice notifies listeners only once.
            if (this.currentState != null && this.currentState.equals(newState)) {
                return;
            }
            this.currentState = newState;
            // Iterates a copy so a listener may add or remove listeners while being notified
            // without a ConcurrentModificationException.
            for (ConstraintListener listener : new java.util.ArrayList<>(this.listeners)) {
                listener.onConstraintChanged(newState);
            }
        }
    }
}
