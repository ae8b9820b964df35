/*
 * Stand-in for the Google Mobile Ads SDK, whose API (v20 and later) is not served here: only the
 * members this app calls, under the names its callers use.
 */
package com.google.android.gms.ads.formats;

/** Told when a unified native ad has loaded. */
public interface zzi {
    void zza(UnifiedNativeAd ad);
}
