package com.galvimex.textmessages;

public final class CallbackBinder implements SessionCallbacks, ConnectionListener, ServiceCallbacks, StateListener, EventSink {
    public final CallEndAlarmComponent config;
    public final ServiceComponent listener;
    public final CallbackBinder self;

    public CallbackBinder(ServiceComponent listener, CallEndAlarmComponent config) {
        this.self = this;
        this.config = config;
        this.listener = listener;
    }

    /**
     * Builds a new WorkTagDao on every call; nothing is cached between calls.
     */
    public final WorkTagDao buildSession() {
        Object[] args = new Object[]{"com.galvimex.textmessages.oO0OoOOo", Boolean.TRUE, "com.galvimex.textmessages.V0", Boolean.TRUE};
        int count = CoroutineScopes.initMarker;
        // args holds two name/TRUE pairs, which matches the count of 2.
        KeyValueTable keys = KeyValueTable.create(2, args, null);
        FlagMapHolder holder = new FlagMapHolder(keys);
        // The same listener and config given to the constructor are passed on here.
        ComponentProvider provider = new ComponentProvider(5, this.listener, this.config);
        WorkTagDao dao = new WorkTagDao(holder, provider);
        return dao;
    }

}
