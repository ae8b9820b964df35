package com.galvimex.textmessages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartCollectorLambda(
    val owner: ReminderFragment,
    val channel: ChatSettings
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Fails with ClassCastException for any other repository type.
        val repository = owner.stateHolder.value.dependencies.repository as ChatRepository
        withContext(repository.dispatcher, ChatRepositoryCall(repository, channel, 1))
        // Starts only after the call above returns.
        scope.launch(DispatcherHolder.main) { ReminderUpdateCoroutine(owner) }
    }
}
