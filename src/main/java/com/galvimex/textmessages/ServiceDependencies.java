package com.galvimex.textmessages;

import android.content.Context;

/**
 * Built by DependencyFactory type 0; every field is final and set only here.
 */
public final class ServiceDependencies {
    public final Context context;
    public final ServiceFactory firstFactory;
    public final ServiceFactory secondFactory;

    public ServiceDependencies(Context context, ServiceFactory firstFactory, ServiceFactory secondFactory) {
        this.context = context;
        this.firstFactory = firstFactory;
        this.secondFactory = secondFactory;
    }
}
