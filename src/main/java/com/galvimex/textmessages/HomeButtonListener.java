/*
 * Handles clicks on three home-screen buttons of a HomeFragment, with the button chosen by the
 * action code given at construction. Each click writes an error-level log line and an analytics
 * event with the same name, then starts NewConversationScreen, MainScreen or ScheduledScreen.
 */
package com.galvimex.textmessages;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.NewConversationScreen;
import com.galvimex.textmessages.screens.ScheduledScreen;
import com.galvimex.textmessages.screens.SplashScreen;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class HomeButtonListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeButtonListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    // action selects the button: 0 starts a chat, 1 opens messages, anything else opens scheduled messages.
    @Override
    public final void onClick(View view) {
        // Every branch calls requireContext, which throws IllegalStateException if the fragment is
        // no longer attached when the click arrives.
        Fragment homeFragment = this.fragment;
        switch (this.action) {
            case 0:
                boolean logEnabled = SplashScreen.logEnabled;
                Log.e("AppMsgTxtTag___", "CallHomeFragstartchat");
                FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;
                // Analytics is optional: a null instance only skips the event, while the log line
                // and any navigation still happen.
                if (firebaseAnalytics != null) {
                    AnalyticsLogger.logEvent(firebaseAnalytics, "CallHomeFragstartchat");
                }
                // Start chat and scheduled open only when SmsAccessUtils.isAllowed passes; otherwise
                // the click only logs. The messages button opens without that check.
                if (SmsAccessUtils.isAllowed(homeFragment.requireContext())) {
                    homeFragment.startActivity(new Intent(homeFragment.requireContext(), NewConversationScreen.class));
                    return;
                }
                return;
            case 1:
                Log.e("AppMsgTxtTag___", "CallHomeFragMessagebtn");
                FirebaseAnalytics firebaseAnalytics2 = MyApplication.analytics;
                if (firebaseAnalytics2 != null) {
                    AnalyticsLogger.logEvent(firebaseAnalytics2, "CallHomeFragMessagebtn");
                }
                // MainScreen receives a "lang" extra whose value is the same literal string.
                homeFragment.startActivity(new Intent(homeFragment.requireContext(), MainScreen.class).putExtra("lang", "lang"));
                return;
            default:
                Log.e("AppMsgTxtTag___", "CallHomeFragScheduled");
                FirebaseAnalytics firebaseAnalytics3 = MyApplication.analytics;
                if (firebaseAnalytics3 != null) {
                    AnalyticsLogger.logEvent(firebaseAnalytics3, "CallHomeFragScheduled");
                }
                if (SmsAccessUtils.isAllowed(homeFragment.requireContext())) {
                    homeFragment.startActivity(new Intent(homeFragment.requireContext(), ScheduledScreen.class));
                    return;
                }
                return;
        }
    }
}
