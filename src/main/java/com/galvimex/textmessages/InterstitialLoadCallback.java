/*
 * Receives the result of an interstitial ad load and records it in InterstitialAdGate's static
 * fields. Failure clears the stored ad and sets adLoaded to true, while success sets adLoaded to
 * false and stores the ad. On success it also attaches an InterstitialContentCallback so that
 * later show and dismiss events are handled.
 */
package com.galvimex.textmessages;

import android.util.Log;

import com.galvimex.textmessages.screens.SplashScreen;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialAdGate.interstitialAd = null;
        InterstitialAdGate.adLoaded = true;
        boolean debugMode = SplashScreen.debugMode;
        Log.e("AppMsgTxtTag___", "GInter_AdFailed" + loadAdError);
        AnalyticsLogger.logEvent(MyApplication.analytics, "GInter_AdFailed");
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAdGate.adLoaded = false;
        boolean debugMode = SplashScreen.debugMode;
        Log.e("AppMsgTxtTag___", "GInter_loaded");
        AnalyticsLogger.logEvent(MyApplication.analytics, "GInter_loaded");
        InterstitialAdGate.interstitialAd = interstitialAd;
        // Attaching the callback here means every successfully loaded ad reports its show, dismiss
        // and show-failure events.
        interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback());
    }
}
