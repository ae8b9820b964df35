/*
 * Wraps an upstream flow with a key selector and an equivalence test. collect builds a fresh
 * FlowOperator for each collection, and that operator receives every upstream value and decides
 * whether to forward it to the downstream collector. scope and dispatcher expose the two lambdas
 * for that operator to call.
 */
package com.galvimex.textmessages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow that passes on a value of upstream only when its key (scope) is not equivalent
 * (dispatcher) to the key of the value passed on before.
 */
public final class ScopedFlow implements Flow<Object> {
    public final Flow<Object> upstream;
    public final Function1<Object, Object> keySelector;
    public final Function2<Object, Object, Boolean> areEquivalent;

    public ScopedFlow(Flow<Object> upstream, Function1<Object, Object> keySelector, Function2<Object, Object, Boolean> areEquivalent) {
        this.upstream = upstream;
        this.keySelector = keySelector;
        this.areEquivalent = areEquivalent;
    }

    public Object scope(Object value) {
        return this.keySelector.invoke(value);
    }

    public boolean dispatcher(Object oldKey, Object newKey) {
        return this.areEquivalent.invoke(oldKey, newKey);
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        // A new state is made on each collect, so two collectors of the same flow never share a
        // last key.
        FilterState state = new FilterState();
        // Starts at the UnsetState marker rather than at any real key.
        state.last = UnsetState.value;
        Decoder downstream = collector::emit;
        FlowOperator operator = new FlowOperator(this, state, downstream);
        // Whatever upstream.collect returns, including a suspension marker, goes back to the
        // caller unchanged.
        return this.upstream.collect(operator::decode, continuation);
    }
}
