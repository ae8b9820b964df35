package com.galvimex.textmessages

import kotlinx.coroutines.withContext

class FetchOnceLambda(
    val owner: ReminderFragment,
    val channel: ChatSettings
) {
    suspend operator fun invoke() {
        val repository = owner.stateHolder.value.dependencies.repository as ChatRepository
        // Runs on the repository's dispatcher and resumes in the caller's context once done.
        withContext(repository.dispatcher, ChatRepositoryCall(repository, channel, 0))
    }
}
