/*
 * Acts as one of three flow-collector stages, picked by kind according to which constructor built
 * it: a key-based duplicate filter, a drop-while filter, or a stage that emits into a captured
 * coroutine context. The constructors store their parts in the untyped source, next and collector
 * fields, and decode casts them back by kind, so each field's meaning depends on the constructor
 * used.
 */
package com.galvimex.textmessages

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlowOperator private constructor(
    val kind: Int,
    val source: Any?,
    val next: Any?,
    val collector: Any?,
) : Decoder {

    constructor(source: ScopedFlow, next: FilterState, collector: Decoder) : this(0, source, next, collector)

    constructor(source: FlagState, collector: Decoder, next: Function2<Any?, Any?, Any?>) : this(1, source, next, collector)

    constructor(collector: Decoder, source: CoroutineContext) : this(2, source, HiddenMembers.callStatic("kotlinx.coroutines.internal.ThreadContextKt", "threadContextElements", source), EmitValueLambda(collector, null))

    override suspend fun decode(value: Any?) {
        when (kind) {
            // Passes a value on only when its key differs from the previous key
            0 -> {
                val source = source as ScopedFlow
                val next = next as FilterState
                @Suppress("UNCHECKED_CAST")
                val newKey = source.scope(value)

                @Suppress("UNCHECKED_CAST")
                val oldKey = next.last

                // The first value always passes because next.last still holds the UnsetState
                // sentinel. After that, a value passes only when source.dispatcher says the old
                // and new keys do not match, and the stored key is then updated. For example, with
                // keys 1, 1, 2, the first and third values pass.
                if (oldKey == UnsetState.value || !source.dispatcher(oldKey, newKey)) {
                    next.last = newKey
                    collector as Decoder
                    collector.decode(value)
                }
            }
            // Skips values while the predicate holds, then passes everything on
            1 -> {
                source as FlagState
                if (!source.done) {
                    val next = next as suspend (Any?) -> Boolean
                    val keepGoing = next(value)
                    if (keepGoing) return
                    // Setting done means the predicate is never run again for later values.
                    source.done = true
                }
                collector as Decoder
                collector.decode(value)
            }
            // Emits in the captured context without dispatching
            else -> suspendCoroutineUninterceptedOrReturn<Unit> {
                HiddenMembers.callStatic("kotlinx.coroutines.flow.internal.ChannelFlowKt", "withContextUndispatched",
                    source as CoroutineContext, value, next, collector as EmitValueLambda, it)
            }
        }
    }
}
