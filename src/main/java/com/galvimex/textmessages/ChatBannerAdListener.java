/*
 * Reacts to a Google banner ad's lifecycle callbacks for one of two screens, picked by action, and
 * logs an analytics event on each. A click asks the host to load a fresh banner into the same
 * container and shimmer. A load hides the shimmer and puts the host's banner view alone in the
 * container. A failure falls back to the host's more-apps banner or stops the shimmer.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.sms_fb.FbData.RConfigManag;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.galvimex.textmessages.sms_fb.m_data.MappData;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.List;

// Banner ad listener; action 0 serves the chat screen, any other value the main screen.
public final class ChatBannerAdListener extends AdListener {
    /**
     * Fixed at construction, so every callback on this listener takes the same branch.
     */
    public final int action;
    /**
     * Cast to ChatScreen when action is 0 and to MainScreen otherwise, so a host of the wrong type
     * throws ClassCastException on its first callback.
     */
    public final BaseScreen host;
    /**
     * Placeholder shown while the ad loads: hidden on load, stopped on failure, or handed to
     * showMoreAppBanner.
     */
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Receives the banner once loaded, and is passed back to loadBannerAd on a click so the reload
     * fills the same slot.
     */
    public final LinearLayout adContainer;
    /**
     * Only used as the context for loadBannerAd when a click triggers a reload.
     */
    public final Context context;

    public ChatBannerAdListener(BaseScreen host, ShimmerFrameLayout shimmerLayout, LinearLayout adContainer, Context context, int action) {
        this.action = action;
        this.host = host;
        this.shimmerLayout = shimmerLayout;
        this.adContainer = adContainer;
        this.context = context;
    }

    @Override
    public final void onAdClicked() {
        // Each branch calls super first, logs the click, then reloads with its screen's ad unit
        // id: chatScreenGoogleBanner for action 0, mainScreenGoogleBanner otherwise.
        switch (action) {
            case 0: {
                super.onAdClicked();
                AnalyticsLogger.logEvent(MyApplication.analytics, "ChatScnGglBannerAdClicked");
                String adUnitId = AdManager.chatScreenGoogleBanner;
                ((ChatScreen) host).loadBannerAd(context, adUnitId, adContainer, shimmerLayout);
                break;
            }
            default: {
                super.onAdClicked();
                AnalyticsLogger.logEvent(MyApplication.analytics, "ChatScnGglBannerAdClicked");
                String adUnitId = AdManager.mainScreenGoogleBanner;
                ((MainScreen) host).loadBannerAd(context, adUnitId, adContainer, shimmerLayout);
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (action) {
            case 0: {
                AnalyticsLogger.logEvent(MyApplication.analytics, "ChatScnGglBannerAdFailToLoad");
                // On failure the more-apps banner replaces the ad only if the flag is exactly
                // "yes" and the list has entries; otherwise stopShimmer() is called on the shimmer.
                boolean showMoreApps = AdManager.showMoreAppBanner.equals("yes");
                if (showMoreApps) {
                    List<MappData> moreappList = RConfigManag.moreappList;
                    if (moreappList != null && moreappList.size() > 0) {
                        ((ChatScreen) host).showMoreAppBanner(shimmerLayout);
                    } else {
                        Log.e("stopShimmerAnimation",
                                "onAdFailedToLoad: ===========stopShimmerAnimation=====111111=====");
                        shimmerLayout.stopShimmer();
                    }
                } else {
                    Log.e("stopShimmerAnimation",
                            "onAdFailedToLoad: ===========stopShimmerAnimation====22222======");
                    shimmerLayout.stopShimmer();
                }
                break;
            }
            default: {
                AnalyticsLogger.logEvent(MyApplication.analytics, "ChatScnGglBannerAdFailToLoad");
                // equals is called on the flag itself, so a null flag throws NullPointerException
                // instead of reaching stopShimmer.
                boolean showMoreApps = AdManager.showMoreAppBanner.equals("yes");
                if (showMoreApps) {
                    List<MappData> moreappList = RConfigManag.moreappList;
                    // As in the chat branch, a null or empty list leaves nothing to show, so the
                    // shimmer is stopped instead.
                    if (moreappList != null && moreappList.size() > 0) {
                        ((MainScreen) host).showMoreAppBanner(shimmerLayout);
                    } else {
                        Log.e("stopShimmerAnimation",
                                "onAdFailedToLoad: ===========stopShimmerAnimation=====111111=====");
                        shimmerLayout.stopShimmer();
                    }
                } else {
                    Log.e("stopShimmerAnimation",
                            "onAdFailedToLoad: ===========stopShimmerAnimation====22222======");
                    shimmerLayout.stopShimmer();
                }
                break;
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (action) {
            case 0: {
                // Hiding the shimmer first lets the container show the ad in its place.
                shimmerLayout.setVisibility(View.GONE);
                AnalyticsLogger.logEvent(MyApplication.analytics, "ChatScnGglBannerAdLoad");
                ViewGroup group = adContainer;
                // Clearing earlier children keeps only this banner in the container, so repeated
                // loads do not stack views.
                group.removeAllViews();
                // The chat screen exposes its banner as bannerAdView, while the main-screen branch
                // reads bannerAd.
                group.addView(((ChatScreen) host).bannerAdView);
                break;
            }
            default: {
                shimmerLayout.setVisibility(View.GONE);
                AnalyticsLogger.logEvent(MyApplication.analytics, "ChatScnGglBannerAdLoad");
                ViewGroup group = adContainer;
                group.removeAllViews();
                group.addView(((MainScreen) host).bannerAd);
                break;
            }
        }
    }
}
