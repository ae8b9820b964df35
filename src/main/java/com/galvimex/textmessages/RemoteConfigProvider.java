/*
 * Creates one remote-config client per namespace on first request and returns that same client on
 * every later request. The map of clients and the clock are static, so every provider instance
 * shares them. This holds even when several providers exist, for example one per FirebaseApp.
 * Lookup and insertion happen together under the class lock, so two threads asking for a new
 * namespace still end up with a single client.
 */
package com.galvimex.textmessages;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Firebase Remote Config, which is not served here (see the README).
 * Hands out one remote-config client per namespace and keeps them all, so background changes can
 * be sent to every client (AppBackgroundNotifier).
 */
public class RemoteConfigProvider {
    public static final Clock clock = DefaultClock.getInstance();
    /**
     * Keyed by namespace; a client stays here once created, which is what lets code outside this
     * class reach every client ever handed out.
     */
    public static final Map<String, RemoteConfigClient> listeners = new HashMap<>();

    public RemoteConfigClient getRemoteConfig(String namespace) {
        // The lock is on the class rather than on this instance because the map is static and
        // shared by all providers.
        synchronized (RemoteConfigProvider.class) {
            RemoteConfigClient client = listeners.get(namespace);
            if (client == null) {
                client = new RemoteConfigClient(namespace);
                listeners.put(namespace, client);
            }
            return client;
        }
    }
}
