package com.galvimex.textmessages;

/**
 * What the reminder tab shows: ReminderLoading while the first list is read, then a
 * ReminderListState for each list of reminders.
 */
public interface ReminderState {
}
