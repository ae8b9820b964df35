/*
 * Service-level component tied to the app-level CallEndAlarmComponent. At construction it wraps a
 * new ServiceModule in Providers.provider and keeps a self reference.
 */
package com.galvimex.textmessages;

public final class ServiceComponent implements EventSink, ServiceHook, ScopeMarker {
    public final ServiceComponent self = this;
    public final CallEndAlarmComponent appComponent;
    public final Provider serviceProvider;

    public ServiceComponent(CallEndAlarmComponent appComponent) {
        this.appComponent = appComponent;
        this.serviceProvider = Providers.provider(new ServiceModule());
    }
}
