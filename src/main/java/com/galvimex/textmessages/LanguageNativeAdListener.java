/*
 * Runs when the language screen's native ad arrives. It first stores the ad and updates the shared
 * AdManager flags, then hides the shimmer placeholder, and only then, if the activity is still
 * alive, fills the placeholder's parent frame with the ad.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvimex.textmessages.screens.LanguageScreen;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The language screen's native ad has loaded: it is kept for later screens, the shimmer
 * placeholder goes away and the ad is shown in the placeholder's frame.
 */
public final class LanguageNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final ShimmerFrameLayout shimmer;

    public LanguageNativeAdListener(Activity activity, ShimmerFrameLayout shimmer) {
        this.activity = activity;
        this.shimmer = shimmer;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Log.e("AppMsgTxtTag___", "LanScnNativeAdLoaded");
        // The static fields are updated before any check, so the ad is stored and loading is
        // marked finished even when it cannot be shown now.
        AdManager.nativeAd = nativeAd;
        AdManager.adsInitialized = true;
        AdManager.nativeAdLoading = false;
        // The shimmer is hidden even when populating is skipped below.
        shimmer.setVisibility(View.GONE);
        ViewParent parent = shimmer.getParent();
        // Nothing is populated into a finishing activity, or when the shimmer's parent is not a
        // FrameLayout, which populateNativeAd needs.
        if (!activity.isFinishing() && parent instanceof FrameLayout) {
            LanguageScreen.populateNativeAd(activity, (FrameLayout) parent);
        }
    }
}
