/*
 * Writes the given chat settings through the reminder DAO on the DAO's own dispatcher, and only
 * after that write finishes launches ReminderUpdateCoroutine on the main dispatcher in the
 * supplied scope.
 */
package com.galvimex.textmessages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartCollectorLambda(
    val owner: ReminderFragment,
    val channel: ChatSettings
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val repository = owner.stateHolder.value.stateHolder.value.reminderDao
        withContext(repository.dispatcher) { repository.update(channel) }
        scope.launch(Dispatchers.Main) { ReminderUpdateCoroutine(owner, null).invokeSuspend(Unit) }
    }
}
