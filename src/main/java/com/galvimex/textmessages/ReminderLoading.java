/*
 * A single shared instance; it has no equals override and is compared by identity, which is enough
 * since only one instance exists.
 */
package com.galvimex.textmessages;

/**
 * The reminder list is still being read; the tab shows its spinner.
 */
public final class ReminderLoading implements ReminderState {
    public static final ReminderLoading INSTANCE = new ReminderLoading();

    private ReminderLoading() {
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
