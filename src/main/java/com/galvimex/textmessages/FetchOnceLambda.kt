package com.galvimex.textmessages

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchOnceLambda(
    val owner: ReminderFragment,
    val channel: ChatSettings
) {
    suspend operator fun invoke() {
        val repository = owner.stateHolder.value.stateHolder.value.reminderDao
        // Runs on the IO dispatcher and resumes in the caller's context once done.
        withContext(Dispatchers.IO) { repository.delete(channel) }
    }
}
