/*
 * Builds a TopicRegistrar when called, wiring it to a single process-wide TopicCache. The cache is
 * held in a static field only through a weak reference. The loader reuses the cache while
 * something else still holds it, and otherwise builds a fresh one from the shared preferences file
 * and the given executor. Lookup and creation both run under the TopicCache class lock, so
 * concurrent calls share one instance instead of each building its own.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class FirebaseInstanceLoader implements Callable {
    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final AppMetadata cacheStore;
    public final TransportInput config;

    public FirebaseInstanceLoader(Context context, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, FirebaseMessaging firebaseMessaging, AppMetadata appMetadata, TransportInput transportInput) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.messaging = firebaseMessaging;
        this.cacheStore = appMetadata;
        this.config = transportInput;
    }

    @Override
    public final Object call() {
        TopicCache store;
        Context context = this.context;
        ScheduledExecutorService executor = this.executor;
        FirebaseMessaging firebaseMessaging = this.messaging;
        AppMetadata appMetadata = this.cacheStore;
        TransportInput transportInput = this.config;
        // Reuse the shared store while it is still referenced, otherwise create it again
        synchronized (TopicCache.class) {
            Reference reference = TopicCache.instanceRef;
            // A null here means either no store was made yet or the last one was garbage
            // collected; both cases lead to creating a new one below.
            store = reference != null ? (TopicCache) reference.get() : null;
            if (store == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                // The casts back to ScheduledThreadPoolExecutor always hold, because the
                // constructor only accepts that type.
                TopicCache newStore = new TopicCache(sharedPreferences, (ScheduledThreadPoolExecutor) executor);
                // The queue is assigned while holding the new store's own monitor, so code that
                // later locks the same store sees it. This happens before the store is published
                // through instanceRef.
                synchronized (newStore) {
                    newStore.queue = PrefsListHolder.create(sharedPreferences, (ScheduledThreadPoolExecutor) executor);
                }
                TopicCache.instanceRef = new WeakReference<>(newStore);
                store = newStore;
            }
        }
        TopicRegistrar registrar = new TopicRegistrar(firebaseMessaging, appMetadata, store, transportInput, context, (ScheduledThreadPoolExecutor) executor);
        return registrar;
    }
}
