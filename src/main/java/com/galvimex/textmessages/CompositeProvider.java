/*
 * Assembles an AppState from seven injected providers, one per constructor argument. Each call to
 * get asks every provider for its value, casts it to the type AppState expects, and passes the
 * results positionally. The providers are typically ProviderFactory instances keyed by id. No
 * results are kept between calls.
 */
package com.galvimex.textmessages;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class CompositeProvider implements Provider {
    public final Provider appProvider;
    public final Provider primaryProvider;
    public final Provider secondaryProvider;
    public final Provider tertiaryProvider;
    public final Provider configProvider;
    public final Provider cacheProvider;
    public final Provider sessionProvider;

    /**
     * Fields are typed as Provider, so any ProviderFactory works here, but the argument order must
     * match the casts in get.
     */
    public CompositeProvider(ProviderFactory appProvider, ProviderFactory primaryProvider, ProviderFactory secondaryProvider, ProviderFactory tertiaryProvider, ProviderFactory configProvider, ProviderFactory cacheProvider, ProviderFactory sessionProvider) {
        this.appProvider = appProvider;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // A provider returning the wrong type fails here with a ClassCastException. Argument order
        // matters because the primary and tertiary providers both supply ValueProvider2.
        return new AppState((FirebaseApp) this.appProvider.get(), (ValueProvider2) this.primaryProvider.get(), (DataStore) this.secondaryProvider.get(), (ValueProvider2) this.tertiaryProvider.get(), (RemoteConfigManager) this.configProvider.get(), (CacheStore) this.cacheProvider.get(), (SessionManager) this.sessionProvider.get());
    }
}
