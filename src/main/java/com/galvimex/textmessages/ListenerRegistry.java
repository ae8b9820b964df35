/*
 * Keeps listeners together with the executor each one should run on, grouped in a map keyed by
 * event class. Both add and remove use only RegistryEvent.class as the key. Both methods are
 * synchronized because the outer map is a plain HashMap.
 */
package com.galvimex.textmessages;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry implements FirebaseStore, EventPublisher {
    public final Executor executor;
    public final HashMap listenersByType;
    public ArrayDeque queue;

    public ListenerRegistry() {
        InlineExecutor uiExecutor = InlineExecutor.INSTANCE;
        this.listenersByType = new HashMap();
        this.queue = new ArrayDeque();
        this.executor = uiExecutor;
    }

    public final synchronized void addListener(Executor executor, EventHandler listener) {
        // Throws NullPointerException on a null executor before the map changes.
        executor.getClass();
        if (!this.listenersByType.containsKey(RegistryEvent.class)) {
            this.listenersByType.put(RegistryEvent.class, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap) this.listenersByType.get(RegistryEvent.class)).put(listener, executor);
    }

    public final synchronized void removeListener(EventHandler listener) {
        listener.getClass();
        if (!this.listenersByType.containsKey(RegistryEvent.class)) {
            return;
        }
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.listenersByType.get(RegistryEvent.class);
        concurrentHashMap.remove(listener);
        // Removing the empty inner map means the key is present only while at least one listener
        // is registered.
        if (concurrentHashMap.isEmpty()) {
            this.listenersByType.remove(RegistryEvent.class);
        }
    }
}
