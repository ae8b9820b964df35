/*
 * Maps a subscriber count to sharing commands. A positive count emits START at once. Zero or less
 * waits stopTimeout, then either stops and clears the replay cache in one command, or stops first
 * and clears the cache after a further replayExpiration.
 */
package com.galvimex.textmessages

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

// Emits start/stop commands depending on the subscriber count
class StartStopCoroutine(
    private val config: WhileSubscribedConfig
) {
    suspend fun invoke(collector: FlowCollector<SharingCommand>, state: Int) {
        if (state <= 0) {
            delay(config.stopTimeout)
            if (config.replayExpiration <= 0) {
                collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
            } else {
                collector.emit(SharingCommand.STOP)
                delay(config.replayExpiration)
                collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
            }
        } else {
            collector.emit(SharingCommand.START)
        }
    }
}
