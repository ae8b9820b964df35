/*
 * Holds one scheduled entry: an index, a mode, a start and end time, and four PendingIntents that
 * may be null. resolveIntent reads an ActionState and returns the intent matching its subType, or
 * null.
 */
package com.galvimex.textmessages;

import android.app.PendingIntent;

public final class ScheduledAction {
    @SuppressWarnings("FieldCanBeLocal")
    public final int index;
    @SuppressWarnings("FieldCanBeLocal")
    public final int mode;
    @SuppressWarnings("FieldCanBeLocal")
    public final long startTime;
    @SuppressWarnings("FieldCanBeLocal")
    public final long endTime;
    public final PendingIntent primaryIntent;
    public final PendingIntent secondaryIntent;
    public final PendingIntent tertiaryIntent;
    public final PendingIntent quaternaryIntent;

    /**
     * This is the only non-final field, and it starts false.
     */
    public boolean consumed = false;

    public ScheduledAction(int index, int mode, long startTime, long endTime, PendingIntent primaryIntent, PendingIntent secondaryIntent, PendingIntent tertiaryIntent, PendingIntent quaternaryIntent) {
        this.index = index;
        this.mode = mode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.primaryIntent = primaryIntent;
        this.secondaryIntent = secondaryIntent;
        this.tertiaryIntent = tertiaryIntent;
        this.quaternaryIntent = quaternaryIntent;
    }

    /**
     * subType 0 prefers secondaryIntent and subType 1 prefers primaryIntent. When that intent is
     * null and addingEvent is true, the quaternary or tertiary intent is returned only if
     * startTime <= endTime. Any other subType returns null.
     */
    public final PendingIntent resolveIntent(ActionState actionState) {
        // now is endTime, not the clock: with startTime 100 and endTime 90 the fallback is skipped
        // and null is returned.
        long now = this.endTime;
        long startTime = this.startTime;
        boolean addingEvent = actionState.addingEvent;
        int sutbType = actionState.subType;
        if (sutbType == 0) {
            if(secondaryIntent != null) return secondaryIntent;
            else if(addingEvent) {
                if(startTime <= now) return quaternaryIntent;
            }
        } else if(sutbType == 1){
            if(primaryIntent != null) return primaryIntent;
            else if(addingEvent) {
                if(startTime <= now) return tertiaryIntent;
            }
        }
        return null;
    }
}
