/*
 * Runs on the client's executor, so the settings change is ordered with the other queued work
 * instead of being applied at once.
 */
package com.galvimex.textmessages;

import java.util.concurrent.Callable;

/**
 * Work queued on a remote-config client's executor; kind 2 applies new fetch settings, so they
 * hold for every fetch queued after it.
 */
public final class ConfigFetchCallable implements Callable<Void> {
    public final int kind;
    public final RemoteConfigClient client;
    public final RemoteConfigSettings settings;

    public ConfigFetchCallable(int kind, RemoteConfigClient client, RemoteConfigSettings settings) {
        this.kind = kind;
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.setConfigSettings(settings);
        // Returns null because Callable<Void> has no value to give.
        return null;
    }
}
