/*
 * Immutable holder grouping a Context with two LongSupplier factories. DependencyFactory type 0
 * fills it from its providers, and nothing here calls the suppliers.
 */
package com.galvimex.textmessages;

import android.content.Context;

import java.util.function.LongSupplier;

public final class ServiceDependencies {
    public final Context context;
    public final LongSupplier firstFactory;
    public final LongSupplier secondFactory;

    public ServiceDependencies(Context context, LongSupplier firstFactory, LongSupplier secondFactory) {
        this.context = context;
        this.firstFactory = firstFactory;
        this.secondFactory = secondFactory;
    }
}
