/*
 * Inserts the given ChatSettings through the reminder DAO held by the view model's current state,
 * then logs the save.
 */
package com.galvimex.textmessages

import android.util.Log

// Saves a reminder
class ReminderInitCoroutine(
    private val viewModel: ReminderViewModel,
    private val reminderId: ChatSettings
) {
    suspend fun invoke() {
        val stateFlow = viewModel.stateHolder.value
        stateFlow.reminderDao.insert(reminderId)
        Log.e("ReminderInit", "Reminder saved")
    }
}
