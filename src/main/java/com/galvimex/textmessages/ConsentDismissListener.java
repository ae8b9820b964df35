/*
 * Runs when the splash screen's consent form closes, whatever error it receives. If consent lets
 * ads be requested, it starts Mobile Ads once through AdsInitListener. Otherwise it hands the
 * screen's pending launch straight to proceedAfterConsent. In every path it then clears the
 * form-showing flag.
 */
package com.galvimex.textmessages;

import com.galvimex.textmessages.screens.SplashScreen;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashScreen screen;

    public ConsentDismissListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashScreen splashScreen = this.screen;
        // Mobile Ads is initialized only once; later calls continue directly
        if (!splashScreen.consentInformation.canRequestAds()) {
            // Without consent Mobile Ads is not initialized; continue directly.
            splashScreen.proceedAfterConsent(splashScreen.pendingLaunch);
        } else {
            // getAndSet reads and marks the flag in one atomic step, so two dismissals cannot both
            // start initialization; the one that finds true skips straight to proceedAfterConsent.
            if (splashScreen.adsInitialized.getAndSet(true)) {
                splashScreen.proceedAfterConsent(splashScreen.pendingLaunch);
            } else {
                MobileAds.initialize(splashScreen, new AdsInitListener(splashScreen));
            }
        }
        splashScreen.consentFormShowing = false;
    }
}
