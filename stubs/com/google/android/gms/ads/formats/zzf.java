/*
 * Stand-in for the Google Mobile Ads SDK, whose API (v20 and later) is not served here: only the
 * members this app calls, under the names its callers use.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbge;

/** Told when a custom-template ad has loaded. */
public interface zzf {
    void zzc(zzbge ad);
}
