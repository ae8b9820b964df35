/*
 * Stand-in for the Google Mobile Ads SDK, whose API (v20 and later) is not served here: only the
 * members this app calls, under the names its callers use.
 */
package com.google.android.gms.ads.mediation;

/** How a mediated native ad reports playback to the SDK. */
public interface MediationNativeAdCallback {
    void onVideoComplete();
}
