/*
 * Bridges tracker callbacks to a channel flow. invoke registers a listener that pushes every
 * tracker state into the producer's channel, then suspends in awaitClose until the collector
 * cancels or closes. Only then is the listener unregistered. Registration must come before
 * awaitClose, because awaitClose does not return while the flow is active.
 */
package com.galvimex.textmessages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * The body of ConstraintController.track: while the flow is collected, each state of the
 * controller's tracker is sent down the flow's channel; the listener is removed when the
 * collector goes away.
 */
public final class ConstraintFlowBlock implements Function2<Object, Object, Object> {
    public final ConstraintController controller;

    public ConstraintFlowBlock(ConstraintController controller, Continuation completion) {
        // completion is not stored; the continuation arrives as an argument on each invoke
        // instead.
        this.controller = controller;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ProducerScope producer = (ProducerScope) scope;
        ConstraintTracker tracker = this.controller.tracker;
        // ChannelSender is the only link from this listener to this particular flow's channel.
        ConstraintListener listener = new ConstraintListener(this.controller, new ChannelSender(producer));
        tracker.addListener(listener);
        // The lambda runs on close or cancellation, so the tracker does not keep a listener for a
        // flow that nobody collects.
        return ProduceKt.awaitClose(producer, () -> {
            tracker.removeListener(listener);
            return Unit.INSTANCE;
        }, (Continuation) continuation);
    }

    /** Sends each result into the producer's channel. */
    static final class ChannelSender implements ResultListener, ResultCallback {
        final ProducerScope producer;

        ChannelSender(ProducerScope producer) {
            this.producer = producer;
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onResult(Object result) {
            // offer never suspends, which this plain callback cannot do; when the channel has no
            // room, the value is not sent.
            this.producer.getChannel().offer(result);
        }
    }
}
