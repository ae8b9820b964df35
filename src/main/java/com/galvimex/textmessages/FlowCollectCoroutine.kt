package com.galvimex.textmessages

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

// Collects the shared flow into the given collector; the collection never completes
class FlowCollectCoroutine(
    private val flow: SharedFlow<*>
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        val state = CollectState()
        val forwardingCollector = ForwardingCollector(state, collector)
        // Collecting a SharedFlow never returns normally. This only ends by cancellation or an
        // exception from the collector.
        flow.collect(forwardingCollector)
    }
}
