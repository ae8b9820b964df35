/*
 * Sets up process-wide services when the app starts: a lazily created component, ads, analytics,
 * app settings, Firebase messaging with a callable run on its own executor, Clarity session
 * recording, and a phone-state receiver. onCreate drives everything in order. It calls
 * initializeOnce first, so the component exists and the framework's onCreate has run before any
 * service starts. The analytics instance and AppSettings.instance are kept in static fields for
 * the rest of the app.
 */
package com.galvimex.textmessages.sms_fb;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.galvimex.textmessages.AppInitializer;
import com.galvimex.textmessages.AppSettings;
import com.galvimex.textmessages.CallbackCallable;
import com.galvimex.textmessages.ComponentFactory;
import com.galvimex.textmessages.ApplicationComponentManager;
import com.galvimex.textmessages.CompletionListener;
import com.galvimex.textmessages.EndCall.callReceiver.EndCallReceiver;
import com.galvimex.textmessages.SessionStartListener;
import com.galvimex.textmessages.ValueGetter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MyApplication extends Application implements ValueGetter {
    public static int counter;
    public static FirebaseAnalytics analytics;
    public final String clarityProjectKey = "YOUR_CLARITY_PROJECT_ID";
    /**
     * Guards initializeOnce so the component is fetched at most once per instance.
     */
    public boolean initialized = false;

    /**
     * Holds the component and hands it out through get(); the factory receives this application
     * and the value 17.
     */
    public final ApplicationComponentManager lazyHolder = new ApplicationComponentManager(
            new ComponentFactory(this, 17)
    );

    /**
     * The component fetch is guarded by initialized, but super.onCreate() runs on every call, so
     * calling this outside onCreate also repeats the framework's onCreate.
     */
    public final void initializeOnce() {
        if (!initialized) {
            initialized = true;
            // Only makes sure the component is available
            AppInitializer appInitializer = (AppInitializer) lazyHolder.get();
            appInitializer.getClass();
        }
        super.onCreate();
    }

    @Override
    public final Object get() {
        return lazyHolder.get();
    }

    @Override
    public final void onCreate() {
        initializeOnce();
        MobileAds.initialize(this);
        analytics = FirebaseAnalytics.getInstance(this);
        // Creates the shared settings only if nothing has set them yet, so an existing instance is
        // kept.
        if (AppSettings.instance == null) {
            AppSettings.instance = new AppSettings();
        }

        // Must come before FirebaseMessaging.getInstance(), which every Firebase call below relies
        // on.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Persisted so auto-init stays on after a restart.
        messaging.setAutoInitEnabled(true);
        TaskCompletionSource<String> taskCompletionSource = new TaskCompletionSource<>();
        CallbackCallable callbackCallable = new CallbackCallable(15, messaging, taskCompletionSource);

        // The callable runs on a new single-thread executor so onCreate does not wait for it; its
        // outcome reaches the completion listener through the task source it was given.
        Executor executor = Executors.newSingleThreadExecutor();

        executor.execute(callbackCallable);
        CompletionListener completionListener = new CompletionListener(8);
        taskCompletionSource.getTask().addOnCompleteListener(completionListener);

        Clarity.setOnNewSessionStartedCallback(new SessionStartListener(1));
        // The config passes the project key, no log output, and a single "*" entry as the
        // allowed-domain list.
        List<String> allowedDomains = Collections.singletonList("*");
        ClarityConfig config = new ClarityConfig(clarityProjectKey, null, LogLevel.None, false, true,
                allowedDomains,
                ApplicationFramework.Native, Collections.emptyList(), Collections.emptyList(),
                false, null);

        Clarity.initialize(getApplicationContext(), config);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        EndCallReceiver phoneCallReceiver = new EndCallReceiver();
        // EndCallReceiver is registered with a filter for the phone-state action alone, so only
        // those broadcasts reach it.
        registerReceiver(phoneCallReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }
}
