package com.galvimex.textmessages

// Collects the flow observed for the key into the repository
class FlowLaunchCoroutine(
    private val callback: FlowProvider,
    private val key: FlowKey,
    private val repository: KeyRepository
) {
    suspend fun invoke() {
        val flow = callback.observe(key)
        val collector = ForwardingCollector(4, repository, key)

        // This suspends until the observed flow completes, passing every value to the repository
        // under this key.
        flow.collect(collector)
    }
}
