/*
 * Stand-in for the Google Mobile Ads SDK, whose API (v20 and later) is not served here: only the
 * members this app calls, under the names its callers use.
 */
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.zzbge;

/** How a mediation adapter reports its native ad's events to the SDK. */
public interface MediationNativeListener {
    void onAdLoaded(AbstractAdViewAdapter adapter, UnifiedNativeAdMapper mapper);

    void onAdFailedToLoad(AbstractAdViewAdapter adapter, LoadAdError error);

    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdClicked(AbstractAdViewAdapter adapter);

    void onAdImpression(AbstractAdViewAdapter adapter);

    /** A custom-template ad loaded. */
    void zzd(AbstractAdViewAdapter adapter, zzbge ad);

    /** An asset of a custom-template ad was clicked. */
    void zze(AbstractAdViewAdapter adapter, zzbge ad, String assetName);
}
