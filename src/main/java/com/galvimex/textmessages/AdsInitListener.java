/*
 * Listens for the Mobile Ads SDK's initialization callback. When it fires, it logs two debug lines
 * and resumes the splash screen's startup, passing along the splash screen's own stored
 * startArgument.
 */
package com.galvimex.textmessages;

import android.util.Log;

import com.galvimex.textmessages.screens.SplashScreen;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final SplashScreen screen;

    public AdsInitListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        SplashScreen splashScreen = this.screen;
        splashScreen.getClass();
        Log.d("Ads_Demo", "initializeMobileAdsSdk: ");
        Log.d("Ads_Demo", "initializeMobileAdsSdk  successfully: ");
        // Startup continues only from here, so the splash screen does not move on until the SDK
        // reports completion.
        splashScreen.startAfterAdsInit(splashScreen.startArgument);
    }
}
