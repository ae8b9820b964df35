/*
 * Native ad callback for one DetailAct slot. All the work is passed to
 * DetailAct.populateNativeAdView together with the slot's activity, container and shimmer.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.widget.FrameLayout;

import com.galvimex.textmessages.EndCall.screen.act.DetailAct;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native ad callback of one DetailAct slot (0 big native, 1 small native): a loaded ad is shown in
 * the slot's container in place of its shimmer.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final int slot;
    public final ShimmerFrameLayout shimmerLayout;
    public final DetailAct detailAct;
    public final Activity activity;
    public final FrameLayout adContainer;

    /**
     * slot comes last here although it is the first field.
     */
    public NativeAdLoadedListener(ShimmerFrameLayout shimmerLayout, DetailAct detailAct, Activity activity, FrameLayout adContainer, int slot) {
        this.slot = slot;
        this.shimmerLayout = shimmerLayout;
        this.detailAct = detailAct;
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Hands over the loaded ad together with the shimmer, so that populateNativeAdView can
        // swap the shimmer for the ad in the slot's container.
        detailAct.populateNativeAdView(activity, adContainer, nativeAd, shimmerLayout);
    }
}
