/*
 * Pairs two SwitchingProviders on one CallEndAlarmComponent. Id 0 yields a ChatStateHolder around
 * the alarm scheduler and id 1 yields a PermissionViewModel.
 */
package com.galvimex.textmessages;

public final class ProviderPair implements ScopeMarker {
    public final SwitchingProvider firstProvider;

    public final SwitchingProvider secondProvider;

    public ProviderPair(CallEndAlarmComponent appComponent, ServiceComponent serviceComponent) {
        this.firstProvider = new SwitchingProvider(appComponent, 0);
        this.secondProvider = new SwitchingProvider(appComponent, 1);
    }
}
