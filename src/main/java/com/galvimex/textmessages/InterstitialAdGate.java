/*
 * Holds static ad settings and counters, and decides whether an interstitial may show. It returns
 * true only when all three hold: ads are not disabled, showCounter is above adMaxBeforeShow, and
 * adCount differs from adShowMode. With the default of 2, showCounter must be at least 3.
 */
package com.galvimex.textmessages;

import android.util.Log;

import com.galvimex.textmessages.screens.SplashScreen;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class InterstitialAdGate {
    public static int adCount;
    public static int adIntervalMs = 30000;
    public static int adMaxBeforeShow = 2;
    public static int adShowMode = 1;
    public static boolean adsDisabled = false;
    public static boolean adsRemoved = false;
    public static int showCounter;

    public static InterstitialAd interstitialAd;

    public static boolean adLoaded = false;

    public static boolean shouldShowInterstitial() {
        if (!adsDisabled && showCounter > adMaxBeforeShow) {
            int mode = adShowMode;
            if (adCount != mode) {
                // The counter resets only on a true result, so the required number of calls starts
                // again after each show.
                showCounter = 0;
                boolean logEnabled = SplashScreen.logEnabled;
                Log.e("AppMsgTxtTag___", "GInter_AdsShowornot_true");
                return true;
            }
        }
        boolean logEnabled = SplashScreen.logEnabled;
        Log.e("AppMsgTxtTag___", "GInter_AdsShowornot_false");
        return false;
    }
}
