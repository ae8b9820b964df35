/*
 * Holds an analytics connector listener and, when constructed, registers a new
 * MeasurementEventListener wrapping this bridge with the given AppMeasurementSdk, so measurement
 * events reach that listener.
 */
package com.galvimex.textmessages;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class AnalyticsEventBridge {
    public final AnalyticsConnector.AnalyticsConnectorListener callback;

    public AnalyticsEventBridge(AppMeasurementSdk appMeasurementSdk, AnalyticsConnector.AnalyticsConnectorListener callback) {
        this.callback = callback;
        appMeasurementSdk.registerOnMeasurementEventListener(new MeasurementEventListener(this));
    }
}
