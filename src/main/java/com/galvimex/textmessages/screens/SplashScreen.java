package com.galvimex.textmessages.screens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.galvimex.textmessages.AdsInitListener;
import com.galvimex.textmessages.SmsAccessUtils;
import com.galvimex.textmessages.BaseThemedActivity;
import com.galvimex.textmessages.ConsentDismissListener;
import com.galvimex.textmessages.DispatchRunnable;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.sms_fb.FbData.RConfigManag;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The launcher. It starts the remote config fetch, asks for ad consent and starts the ads SDK,
 * then opens the next screen: the language screen on the first run, the main screen once the app
 * is set up as the default SMS app, the permission screen otherwise.
 */
public class SplashScreen extends BaseThemedActivity {
    /** Set once a splash has been shown in this process. */
    public static boolean splashShown;
    public static boolean isSplashShown;
    public static boolean splashDone;
    public static boolean isStarted;
    /**
     * Read by the ad, logging and reminder code before it runs; they are off unless a debug build
     * turns them on.
     */
    public static boolean DEBUG;
    public static boolean debugFlag;
    public static boolean debugMode;
    public static boolean logEnabled;
    public static boolean loggingEnabled;
    public static boolean adsFlag;
    public static boolean splashFlag;

    /** The longest the splash waits for consent and the ads SDK before moving on. */
    private static final long MAX_WAIT_MS = 4000L;
    private static final long MIN_SHOW_MS = 1500L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public ConsentInformation consentInformation;
    public boolean consentFormShowing;
    /** The step that leaves the splash; the consent and ads callbacks hand it back. */
    public final Runnable pendingLaunch = new DispatchRunnable(this, 1);
    public final Runnable startArgument = pendingLaunch;
    private boolean launchScheduled;

    public SplashScreen() {
        super(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_splash);
        splashShown = true;
        isSplashShown = true;
        isStarted = true;

        RConfigManag.RemoteConfigManager(this);

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(this, parameters, () -> {
            consentFormShowing = true;
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, new ConsentDismissListener(this));
        }, formError -> proceedAfterConsent(pendingLaunch));
        if (consentInformation.canRequestAds() && !adsInitialized.getAndSet(true)) {
            MobileAds.initialize(this, new AdsInitListener(this));
        }
        // Moves on even if neither consent nor the ads SDK answers.
        handler.postDelayed(() -> {
            if (!consentFormShowing) {
                proceedAfterConsent(pendingLaunch);
            }
        }, MAX_WAIT_MS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /** The ads SDK is ready; the splash moves on through launch. */
    public final void startAfterAdsInit(Runnable launch) {
        proceedAfterConsent(launch);
    }

    /** Runs launch once, after the splash has shown for a moment; later calls do nothing. */
    public final void proceedAfterConsent(Runnable launch) {
        if (launchScheduled || isFinishing()) {
            return;
        }
        launchScheduled = true;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(launch, MIN_SHOW_MS);
    }

    /** An update prompt may show once the remote config has loaded and the splash is still up. */
    public static boolean canShowUpdate(SplashScreen screen) {
        return RConfigManag.isloaded_adsid && !screen.isFinishing();
    }

    /**
     * First run: the language screen, flagged as coming from the splash. Later runs: the main
     * screen when the app is set up as the default SMS app, else the permission screen.
     */
    public static void openNextScreen(SplashScreen screen) {
        splashDone = true;
        Intent intent;
        if (PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("FIRST", true)) {
            intent = new Intent(screen, LanguageScreen.class).putExtra("intent", "splash");
        } else if (SmsAccessUtils.isSetupComplete(screen)) {
            intent = new Intent(screen, MainScreen.class);
        } else {
            intent = new Intent(screen, PermissionSetDefaultScreen.class);
        }
        screen.startActivity(intent);
        screen.finish();
    }
}
