package com.galvimex.textmessages

// Observes the reminder flow of the view model
class StateObserveCoroutine(
    private val viewModel: ReminderViewModel
) {
    suspend fun invoke() {
        // The holder's value is read once. A later replacement of it is not followed.
        val stateFlow = viewModel.stateHolder.value
        val reminderStateFlow = stateFlow.reminders

        val observer = ReminderStateObserver(viewModel)
        // This suspends for as long as the reminder flow keeps emitting.
        reminderStateFlow.collect(observer)
    }
}
