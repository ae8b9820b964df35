/*
 * Bridges the measurement SDK's event callback to the bridge's callback, repacking each event's
 * fields into a new Bundle.
 */
package com.galvimex.textmessages;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * Passes each analytics event the measurement SDK logs to the bridge's listener, as message 3
 * with the event's name, time in milliseconds and parameters.
 */
public final class MeasurementEventListener implements AppMeasurementSdk.OnEventListener {
    public final AnalyticsEventBridge bridge;

    public MeasurementEventListener(AnalyticsEventBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        // Events that arrive while no callback is set are dropped, not queued.
        if (bridge.callback == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("name", name);
        extras.putLong("timestampInMillis", timestampInMillis);
        extras.putBundle("params", params);
        // The receiver gets message code 3 and reads the keys name, timestampInMillis and params.
        bridge.callback.onMessageTriggered(3, extras);
    }
}
