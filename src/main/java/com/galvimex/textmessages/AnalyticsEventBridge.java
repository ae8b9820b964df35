package com.galvimex.textmessages;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventBridge {
    public final AnalyticsCallback callback;

    public AnalyticsEventBridge(AppMeasurementSdk appMeasurementSdk, AnalyticsCallback callback) {
        this.callback = callback;
        // Registration happens in the constructor, so each new instance adds one more listener.
        appMeasurementSdk.registerOnMeasurementEventListener(new MeasurementEventListener(this));
    }
}
