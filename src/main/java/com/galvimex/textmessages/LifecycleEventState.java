/*
 * Tracks resumed and started activities so the process sees only the first resume and first start
 * after being in the background. The two counters run independently, and each has a flag that
 * stops a repeat event.
 */
package com.galvimex.textmessages;

/**
 * Counts resumed and started activities of the process. When the last one pauses or stops, a
 * delayed check (RunnableTask kind 19) sends ON_PAUSE and ON_STOP for the process, unless an
 * activity came back in between.
 */
public final class LifecycleEventState {
    public final LifecycleOwnerRegistry registry = new LifecycleOwnerRegistry();
    public int pausedCount;
    public int stoppedCount;
    /**
     * Both flags start true, so the very first resume and start are dispatched.
     */
    public boolean wasPaused = true;
    public boolean stopDispatched = true;

    public void activityResumed() {
        pausedCount++;
        // Only the change from 0 to 1 dispatches. For example, a second activity resuming makes
        // the count 2 and sends nothing.
        if (pausedCount == 1 && wasPaused) {
            registry.handleEvent(EventType.ON_RESUME);
            wasPaused = false;
        }
    }

    public void activityPaused() {
        // Only decrements; nothing in this class sets wasPaused back to true.
        pausedCount--;
    }

    public void activityStarted() {
        stoppedCount++;
        if (stoppedCount == 1 && stopDispatched) {
            registry.handleEvent(EventType.ON_START);
            stopDispatched = false;
        }
    }

    public void activityStopped() {
        stoppedCount--;
    }
}
