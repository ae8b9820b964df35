package com.galvimex.textmessages;

/**
 * Plain holder; every provider field starts null until something assigns it.
 */
public final class ProviderHolder implements ProviderScope {
    public SingletonFactory prefsProvider;
    public SingletonFactory cacheProvider;
    public SingletonFactory clockProvider;
    public SingletonFactory hostProvider;
    public Factory networkProvider;
    public SingletonFactory appProvider;
    public Factory dbProvider;
    public Factory loggerProvider;
    public Factory workerProvider;
    public Factory alarmProvider;
}
