/*
 * Adapts a flow's emissions to one of two sinks chosen by kind; both targets are untyped fields
 * that emit casts according to kind.
 */
package com.galvimex.textmessages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow collector that passes each value on; kind says where.
 * 0: to collector second, keeping it as the last value of state first.
 * 4: to repository first, under key second.
 */
public final class ForwardingCollector implements FlowCollector<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ForwardingCollector(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public ForwardingCollector(CollectState state, FlowCollector collector) {
        this(0, state, collector);
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        // Every kind other than 0 takes the repository branch, not just kind 4.
        if (this.kind == 0) {
            ((CollectState) this.first).last = value;
            // Returns the downstream result, so a suspension in the wrapped collector reaches the
            // caller.
            return ((FlowCollector) this.second).emit(value, continuation);
        }
        ((KeyRepository) this.first).onValue((FlowKey) this.second, value);
        // The repository branch completes at once and never suspends.
        return Unit.INSTANCE;
    }
}
