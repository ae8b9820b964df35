/*
 * Handles the full-screen lifecycle of a shown interstitial ad by updating static flags in
 * InterstitialAdGate and logging each event to Logcat and to AnalyticsLogger. Dismissal sets
 * adsDisabled and starts an InterstitialCountdownTimer, whose onFinish clears the flag again.
 * Showing sets adsRemoved and counts the show; failing to show drops the stored ad and sets
 * adLoaded.
 */
package com.galvimex.textmessages;

import android.util.Log;

import com.galvimex.textmessages.screens.SplashScreen;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        boolean debugMode = SplashScreen.debugMode;
        Log.d("AppMsgTxtTag___", "timer start");
        InterstitialAdGate.adsDisabled = true;
        // adsDisabled stays true for adIntervalMs, ticking once per second, until the timer's
        // onFinish resets it.
        new InterstitialCountdownTimer(InterstitialAdGate.adIntervalMs, 1000).start();
        Log.e("AppMsgTxtTag___", "GInter_DismissedFull");
        AnalyticsLogger.logEvent(MyApplication.analytics, "GInter_DismissedFull");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Dropping the stored reference means the failed ad is never offered for showing again.
        InterstitialAdGate.interstitialAd = null;
        InterstitialAdGate.adLoaded = true;
        boolean debugMode = SplashScreen.debugMode;
        Log.e("AppMsgTxtTag___", "GInter_FailedToShowFull" + adError);
        AnalyticsLogger.logEvent(MyApplication.analytics, "GInter_FailedToShowFull");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        boolean debugMode = SplashScreen.debugMode;
        Log.e("AppMsgTxtTag___", "GInter_AdShowedFull");
        AnalyticsLogger.logEvent(MyApplication.analytics, "GInter_AdShowedFull");
        InterstitialAdGate.adsRemoved = true;
        InterstitialAdGate.adCount++;
    }
}
