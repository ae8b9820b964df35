/*
 * Plain holder of six javax.inject providers, not this package's Provider type; the fields are
 * public and stay null until buildComponents assigns them, so read them only after wiring.
 */
package com.galvimex.textmessages;

import javax.inject.Provider;

/**
 * The providers of the event transport's objects, wired by ImageLoaderFactory.buildComponents:
 * the upload executor, the application context, the backend registry, the event store's schema
 * and store, and the transport runtime built on them.
 */
public final class ProviderWrapperComponents {
    public Provider baseProvider;
    public Provider contextFactory;
    public Provider creationProvider;
    public Provider storeFactory;
    public Provider storeProvider;
    public Provider runtimeProvider;
}
