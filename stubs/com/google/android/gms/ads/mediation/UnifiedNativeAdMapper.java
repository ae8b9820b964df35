/*
 * Stand-in for the Google Mobile Ads SDK, whose API (v20 and later) is not served here: only the
 * members this app calls, under the names its callers use.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/** What a mediation adapter hands the SDK for a native ad it loaded. */
public class UnifiedNativeAdMapper {
    private String headline;
    private List<NativeAd.Image> images;
    private String body;
    private NativeAd.Image icon;
    private String callToAction;
    private String advertiser;
    private Double starRating;
    private String store;
    private String price;
    private Object videoController;
    private Object extras;
    private boolean overrideImpressionRecording;
    private boolean overrideClickHandling;

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setImages(List<NativeAd.Image> images) {
        this.images = images;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setIcon(NativeAd.Image icon) {
        this.icon = icon;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /** Sets the video controller. */
    public void zzd(Object videoController) {
        this.videoController = videoController;
    }

    /** Sets the ad's extras. */
    public void zze(Object extras) {
        this.extras = extras;
    }

    public void setOverrideImpressionRecording(boolean override) {
        overrideImpressionRecording = override;
    }

    public void setOverrideClickHandling(boolean override) {
        overrideClickHandling = override;
    }

}
