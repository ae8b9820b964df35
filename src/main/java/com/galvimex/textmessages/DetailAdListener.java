/*
 * Reports the outcome of one ad request on the call detail screen and drives that slot's shimmer
 * placeholder. The actionId fixed at construction picks the slot: 0 the big native ad, 1 the small
 * native ad, any other value the banner. On load the placeholder is set GONE, and on failure only
 * its animation stops, so it stays in the layout. Both paths write a slot-specific error-level log
 * line and, when MyApplication.analytics is set, an analytics event. A click asks the same
 * DetailAct to load that slot's ad again with the stored activity, label, container and shimmer.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.galvimex.textmessages.EndCall.screen.act.DetailAct;
import com.galvimex.textmessages.screens.SplashScreen;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class DetailAdListener extends AdListener {
    /**
     * Selects the slot in all three callbacks, so an unexpected id falls through to banner
     * handling everywhere at once.
     */
    public final int actionId;
    public final Activity activity;
    /**
     * Passed back unchanged to the DetailAct load method on click; this listener never reads it
     * otherwise.
     */
    public final String adLabel;
    /**
     * Only forwarded to the reload call; this listener never adds to or clears the container
     * itself.
     */
    public final FrameLayout adContainer;
    public final DetailAct detailAct;
    /**
     * Shared by all callbacks: hidden on load, animation stopped on failure, and handed to the
     * reload call on click.
     */
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Argument order differs from field order: the shimmer comes first and actionId last.
     */
    public DetailAdListener(ShimmerFrameLayout shimmerFrameLayout, DetailAct detailAct, Activity activity, String str, FrameLayout frameLayout, int actionId) {
        super();
        this.actionId = actionId;
        this.shimmerLayout = shimmerFrameLayout;
        this.detailAct = detailAct;
        this.activity = activity;
        this.adLabel = str;
        this.adContainer = frameLayout;
    }

    // A click loads a new ad into the same slot
    @Override
    public final void onAdClicked() {
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        FrameLayout frameLayout = this.adContainer;
        String str = this.adLabel;
        Activity activity = this.activity;
        DetailAct detailAct = this.detailAct;
        // Uses the same 0, 1, other mapping as the load callbacks, so a banner listener reloads a
        // banner and a small native listener reloads a small native ad.
        switch (this.actionId) {
            case 0: {
                int initialValue = DetailAct.INITIAL_VALUE;
                detailAct.loadBigNativeAd(activity, str, frameLayout, shimmerFrameLayout);
                return;
            }
            case 1: {
                int initialValue = DetailAct.INITIAL_VALUE;
                detailAct.loadSmallNativeAd(activity, str, frameLayout, shimmerFrameLayout);
                return;
            }
            default: {
                int initialValue = DetailAct.INITIAL_VALUE;
                detailAct.loadBannerAd(activity, str, frameLayout, shimmerFrameLayout);
                return;
            }
        }
    }

    /**
     * Logs and reports a slot-specific event whose name ends in Failed, matching the Loaded names
     * used in onAdLoaded.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        int actionId = this.actionId;
        // A null error throws here before any logging, so in that case the shimmer keeps
        // animating.
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        switch (actionId) {
            case 0: {
                boolean splashFlag = SplashScreen.splashFlag;
                Log.e("AppMsgTxtTag___", "cEndDetailNativeFailed");
                FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;
                // Analytics is optional: with no MyApplication.analytics instance only the Log.e
                // line is written.
                if (firebaseAnalytics != null) {
                    AnalyticsLogger.logEvent(firebaseAnalytics, "cEndDetailNativeFailed");
                }
                // Stopping without hiding leaves the static placeholder visible in the empty slot,
                // unlike onAdLoaded, which sets it GONE.
                shimmerFrameLayout.stopShimmer();
                return;
            }
            case 1: {
                boolean splashFlag = SplashScreen.splashFlag;
                Log.e("AppMsgTxtTag___", "cEndDetailSmNativeFailed");
                FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;
                if (firebaseAnalytics != null) {
                    AnalyticsLogger.logEvent(firebaseAnalytics, "cEndDetailSmNativeFailed");
                }
                shimmerFrameLayout.stopShimmer();
                return;
            }
            default: {
                boolean splashFlag = SplashScreen.splashFlag;
                Log.e("AppMsgTxtTag___", "cEndDetailBannerFailed");
                FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;
                if (firebaseAnalytics != null) {
                    AnalyticsLogger.logEvent(firebaseAnalytics, "cEndDetailBannerFailed");
                }
                shimmerFrameLayout.stopShimmer();
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        switch (this.actionId) {
            case 0: {
                // GONE removes the placeholder from layout as well as from view, so it no longer
                // takes any space.
                shimmerFrameLayout.setVisibility(View.GONE);
                boolean splashFlag = SplashScreen.splashFlag;
                Log.e("AppMsgTxtTag___", "cEndDetailNativeLoaded");
                FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;
                if (firebaseAnalytics != null) {
                    AnalyticsLogger.logEvent(firebaseAnalytics, "cEndDetailNativeLoaded");
                    return;
                }
                return;
            }
            case 1: {
                shimmerFrameLayout.setVisibility(View.GONE);
                boolean splashFlag = SplashScreen.splashFlag;
                Log.e("AppMsgTxtTag___", "cEndDetailSmNativeLoaded");
                FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;
                if (firebaseAnalytics != null) {
                    AnalyticsLogger.logEvent(firebaseAnalytics, "cEndDetailSmNativeLoaded");
                    return;
                }
                return;
            }
            default: {
                shimmerFrameLayout.setVisibility(View.GONE);
                boolean splashFlag = SplashScreen.splashFlag;
                Log.e("AppMsgTxtTag___", "cEndDetailBannerLoaded");
                FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;
                if (firebaseAnalytics != null) {
                    AnalyticsLogger.logEvent(firebaseAnalytics, "cEndDetailBannerLoaded");
                    return;
                }
                return;
            }
        }
    }
}
