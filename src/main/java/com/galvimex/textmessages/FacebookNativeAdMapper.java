/*
 * Holds the mediation callback, null until set, through which the mapped ad's events go back to
 * the mediation SDK.
 */
package com.galvimex.textmessages;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

/**
 * Maps a Facebook native ad for mediation; nativeAdCallback reports its events back to the
 * mediation SDK once the ad is loaded.
 */
public final class FacebookNativeAdMapper {
    public MediationNativeAdCallback nativeAdCallback;
}
