/*
 * Holds, immutably, what a pending action concerns; both fields are set once in the constructor
 * and never change.
 */
package com.galvimex.textmessages;

/**
 * What a pending action concerns: subType 0 or 1 picks which of a scheduled action's intents
 * apply, and addingEvent is set while an event is being added.
 */
public final class ActionState {
    public final int subType;
    public final boolean addingEvent;

    public ActionState(int subType, boolean addingEvent) {
        this.subType = subType;
        this.addingEvent = addingEvent;
    }
}
