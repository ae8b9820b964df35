/*
 * Static InstanceProvider constants supplying the event database name and a wall clock.
 */
package com.galvimex.textmessages;

import java.util.function.LongSupplier;

/**
 * Fixed values of the event transport's wiring: the name of its event database and the clock
 * of wall time.
 */
public final class AppProviders {
    public static final InstanceProvider nameProvider = () -> EventStore.DB_NAME;

    /**
     * Supplies a LongSupplier that reads the current time on each call, not a fixed time.
     */
    public static final InstanceProvider firstFactoryProvider = () -> (LongSupplier) System::currentTimeMillis;

    private AppProviders() {
    }
}
