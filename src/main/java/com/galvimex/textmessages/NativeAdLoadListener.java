/*
 * Fills the main screen's ad frame when a Google native ad finishes loading. It hides the shimmer
 * placeholder, inflates the native ad layout and registers its icon, headline, body, media and
 * call-to-action views with the NativeAdView. It then sizes the media view from the screen height
 * and copies each ad asset into its view. Finally it swaps the result into the screen's
 * nativeAdFrame and logs an analytics event.
 */
package com.galvimex.textmessages;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final ShimmerFrameLayout shimmerLayout;
    public final MainScreen screen;

    public NativeAdLoadListener(MainScreen screen, ShimmerFrameLayout shimmerLayout) {
        this.screen = screen;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        Log.e("exit_ads", "NativeAdLoaded");
        // The shimmer stands in while the ad loads, and it is hidden as soon as any ad arrives,
        // before the ad view is built.
        shimmerLayout.setVisibility(View.GONE);

        LayoutInflater layoutInflater = screen.getLayoutInflater();
        // The layout is inflated with no parent; the view only gets a parent when it is added to
        // nativeAdFrame at the end.
        View inflatedView = layoutInflater.inflate(R.layout.google_native, null);
        NativeAdView nativeAdView = inflatedView.findViewById(R.id.native_ads);

        // Asset views must be registered before setNativeAd is called at the end, so the SDK knows
        // which view holds which asset.
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));

        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);

        // media height is a sixth of the screen, but at least 250px
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // Example: a 1920px-tall screen gives 320, which is used; 1200px gives 200, so the 250
        // floor applies; exactly 1500px gives 250 through the else branch.
        int calculatedHeight = (screen.screenHeight) / 6;
        if (calculatedHeight > 250) {
            layoutParams.height = calculatedHeight;
        } else {
            layoutParams.height = 250;
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(layoutParams);

        nativeAdView.setMediaView(mediaView);
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));

        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing body or call to action is made INVISIBLE and keeps its space in the layout,
        // whereas a missing icon above is made GONE and frees its space.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        nativeAdView.setNativeAd(nativeAd);
        // Clearing the frame first means a later load replaces the shown ad instead of stacking a
        // second one.
        screen.nativeAdFrame.removeAllViews();
        screen.nativeAdFrame.addView(inflatedView);

        // Log additional information
        Log.e("exit_ads", "MainScnBigNtvonNativeAdLoaded");
        AnalyticsLogger.logEvent(MyApplication.analytics, "MainScnBigNtvonNativeAdLoaded");
    }
}
