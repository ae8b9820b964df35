/*
 * Bundles everything needed to carry out queued topic operations: the messaging instance, app
 * metadata, the TopicCache holding the queue, the component container, the context and the
 * scheduled executor. The constructor only stores them, and every field is final.
 */
package com.galvimex.textmessages;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Carries out the topic operations queued in a TopicCache for one messaging instance.
 */
public final class TopicRegistrar {
    public final FirebaseMessaging messaging;
    public final AppMetadata metadata;
    public final TopicCache store;
    /**
     * rpc is the TransportInput, the Firebase component container the messaging pieces are built
     * from.
     */
    public final TransportInput rpc;
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;

    public TopicRegistrar(FirebaseMessaging messaging, AppMetadata metadata, TopicCache store,
            TransportInput rpc, Context context, ScheduledThreadPoolExecutor executor) {
        this.messaging = messaging;
        this.metadata = metadata;
        this.store = store;
        this.rpc = rpc;
        this.context = context;
        this.executor = executor;
    }
}
