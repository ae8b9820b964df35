/*
 * Every write to result, dataSource and fromAlternateKey happens under lock, so a reader holding
 * lock sees them as one consistent set.
 */
package com.galvimex.textmessages;

import android.util.Log;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * A request for one image. Its LoadJob delivers the outcome under lock: the loaded resource with
 * where it came from, or the failure. result holds whichever came last.
 */
public final class ImageRequest implements ResultCallback {
    private static final String TAG = "Request";

    public final Object lock = new Object();
    public final StateVerifier stateChecker = StateVerifier.newInstance();
    public Object result;
    public int dataSource;
    public boolean fromAlternateKey;

    @Override
    public void onResult(Object result) {
        synchronized (lock) {
            this.result = result;
        }
    }

    /** Logs the failure at maxLogLevel or below and keeps it as the result. */
    public void onFailed(GlideException failure, int maxLogLevel) {
        // Log.isLoggable checks the tag "Request" at maxLogLevel; the failure is kept even when
        // nothing is logged.
        if (Log.isLoggable(TAG, maxLogLevel)) {
            Log.w(TAG, "Load failed", failure);
        }
        // After a failure result holds the GlideException, while dataSource and fromAlternateKey
        // keep whatever an earlier onReady set.
        onResult(failure);
    }

    public void onReady(ResourceHolder resource, int dataSource, boolean fromAlternateKey) {
        synchronized (lock) {
            this.dataSource = dataSource;
            this.fromAlternateKey = fromAlternateKey;
            this.result = resource;
        }
    }
}
