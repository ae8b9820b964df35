/*
 * A suspend lambda written as a state machine. invoke builds a new instance holding the value and
 * runs invokeSuspend, whose label says where to resume. Label 0 starts the emit, label 1 finishes
 * after a suspension, and any other value throws.
 */
package com.galvimex.textmessages;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that emits its argument to collector.
 */
public final class EmitValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Decoder collector;
    public Object value;
    public int label;

    public EmitValueLambda(Decoder collector, Continuation continuation) {
        super(2, continuation);
        this.collector = collector;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per invocation keeps each emission's value and label apart.
        EmitValueLambda lambda = new EmitValueLambda(this.collector, continuation);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((EmitValueLambda) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label becomes 1 before decode runs, so a resumption after suspension lands in
                // case 1 and does not emit again.
                this.label = 1;
                if (this.collector.decode(this.value, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                // On resumption the result may carry a failure from decode, and throwOnFailure
                // rethrows it.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
