/*
 * A value state holding one reminder list; equals and hashCode delegate to that list.
 */
package com.galvimex.textmessages;

import java.util.List;

/**
 * The reminders read from the database, in the order the DAO gives them.
 */
public final class ReminderListState implements ReminderState {
    public final List reminders;

    public ReminderListState(List reminders) {
        this.reminders = reminders;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality by list contents lets MutableStateFlow skip a state equal to the current one,
        // so an unchanged list does not reach the collectors again.
        return this == other || (other instanceof ReminderListState && reminders.equals(((ReminderListState) other).reminders));
    }

    @Override
    public final int hashCode() {
        return reminders.hashCode();
    }

    @Override
    public final String toString() {
        return "ReminderListState(reminders=" + reminders + ")";
    }
}
