/*
 * Collection of dependency providers. Each DoubleCheck wraps a provider so that it creates its
 * value once and reuses it. All fields start null, and nothing in this class assigns them.
 */
package com.galvimex.textmessages;

import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import com.google.android.datatransport.runtime.dagger.internal.Factory;

public final class ProviderHolder implements ProviderScope {
    public DoubleCheck prefsProvider;
    public DoubleCheck cacheProvider;
    public DoubleCheck clockProvider;
    public DoubleCheck hostProvider;
    public Factory networkProvider;
    public DoubleCheck appProvider;
    public Factory dbProvider;
    public Factory loggerProvider;
    public Factory workerProvider;
    public Factory alarmProvider;
}
