/*
 * Stand-in for the Google Mobile Ads SDK, whose API (v20 and later) is not served here: only the
 * members this app calls. No ad server is reached; every load answers "no fill" through the
 * callback the caller passed, on the main thread.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
