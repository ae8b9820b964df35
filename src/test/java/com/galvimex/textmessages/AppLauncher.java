/*
 * Runs the app's screens under Robolectric and prints what each one shows. start() first points
 * RemoteConfigClient at a local AppServer, then resolves the launcher intent and hands it to
 * follow(). follow() calls start(Intent) on each intent an activity queues until one queues none.
 * print() dumps every visible text under the window's decor view through shownTexts(). The setup
 * helpers change the providers, permissions and role, so they must run before follow() creates the
 * first activity. ChatTest reuses grantPermissions, holdSmsRole, pastLanguageScreen, follow, start
 * and shownTexts to reach its screens.
 */
package com.galvimex.textmessages;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelephony;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import localserver.AppServer;

/**
 * Starts the app in its host, Robolectric, as Android would: the manifest's Application, then
 * the launcher activity, following each screen it opens. Prints the screen it reached and the
 * texts that screen shows. With -Dlaunch=setup it walks a first run as a user who has made the app
 * the default SMS app: the language screen, the permission screen, then the main screen listing
 * the SMS threads put in the provider. Not a test; run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start(0);
        // The URL is set in a static field before any activity starts, so the app's remote-config
        // requests go to the local server for the whole walk.
        RemoteConfigClient.serverUrl = server.baseUrl() + "remote-config";
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            // The package manager resolves the manifest's launcher activity; the intent's
            // component is what follow() needs in order to start it.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            boolean setup = "setup".equals(System.getProperty("launch"));
            // The threads, permissions and role are put in place before the first screen is
            // created, because the screens read them while they start.
            if (setup) {
                putThreadsAndGrantPermissions(app);
                holdSmsRole(app);
            }
            Activity activity = follow(intent);
            print(activity);
            if (setup) {
                // The first run's language screen: pick English, press Done. The permission
                // screen that opens finds the role and permissions granted and moves on.
                pickFirstLanguage(activity);
                // start, not follow, takes only the one step to the permission screen, so that
                // screen is printed before it moves on to the screen that follow then reaches
                // below.
                activity = start(shadowOf(activity).getNextStartedActivity());
                print(activity);
                activity = follow(shadowOf(activity).getNextStartedActivity());
                print(activity);
            }
        } finally {
            // The server is stopped in finally, so it stops even when a screen throws on the way.
            server.stop();
        }
    }

    /**
     * Two SMS threads, one of them with a contact, and the SMS, contacts and phone permissions
     * and drawing over apps granted.
     */
    static void putThreadsAndGrantPermissions(Application app) {
        // Only the first number has a contact name; the second thread's SMS comes 100,000 ms, that
        // is 100 seconds, later.
        SmsTestProviders.register(Collections.singletonMap("+15550001", "Alice"));
        SmsTestProviders.insertSms(app, "+15550001", "See you at noon", 1_700_000_000_000L, Telephony.Sms.MESSAGE_TYPE_INBOX);
        SmsTestProviders.insertSms(app, "+15550002", "Your code is 4411", 1_700_000_100_000L, Telephony.Sms.MESSAGE_TYPE_INBOX);
        grantPermissions(app);
    }

    /** The SMS, contacts and phone permissions and drawing over apps granted. */
    static void grantPermissions(Application app) {
        // Permissions are granted on the application's shadow, so a check from any of the app's
        // activities finds them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        // Drawing over apps is a Settings check rather than a runtime permission, so it is set
        // apart from the grants above.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Makes the app the default SMS app as Android does when it is given the role: the role is
     * held and the default SMS package is the app's (Robolectric keeps the two apart).
     */
    static void holdSmsRole(Application app) {
        RoleManager roles = app.getSystemService(RoleManager.class);
        // The role is made available and then held, so that both the availability check and the
        // held check report true.
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_SMS);
        shadowOf(roles).addHeldRole(RoleManager.ROLE_SMS);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
    }

    /** On the first run's language screen, picks the first language and presses Done. */
    static void pickFirstLanguage(Activity language) {
        RecyclerView languages = language.findViewById(R.id.languageRecyclerView);
        // The click goes to the row's lnr_lang_main view, and row 0 exists only because start()
        // already set the screen up and let it lay out.
        languages.getChildAt(0).findViewById(R.id.lnr_lang_main).performClick();
        language.findViewById(R.id.lan_done).performClick();
    }

    /**
     * Follows the launcher to the first run's language screen, picks the first language, presses
     * Done and starts the screen that opens: the permission screen.
     */
    static Activity pastLanguageScreen(Application app) throws ClassNotFoundException {
        Activity language = follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        pickFirstLanguage(language);
        // Main-looper work posted by the Done click, up to a second ahead, runs before the next
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return start(shadowOf(language).getNextStartedActivity());
    }

    static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName());
        // The decor view covers the whole window, so texts in bars and toolbars are printed as
        // well as those in the content.
        for (String text : shownTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    /** Starts the activity and each one of the app's it goes on to, until one stays. */
    static Activity follow(Intent intent) throws ClassNotFoundException {
        Activity activity = null;
        // The loop ends when nothing more was started or when an intent has no component; it
        // returns the last activity started, or null if the first intent had no component.
        while (intent != null && intent.getComponent() != null) {
            activity = start(intent);
            // Reading the next started activity takes it off the shadow's queue, so each intent is
            // followed once.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /** Starts the activity, shows it and lets its main-thread work run. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws a ClassCastException if the component names a class that is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, as a launch would.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Tasks due within ten seconds of simulated time run now, so delayed hand-offs to another
        // screen are queued before the caller reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestSupport.idle();
        return activity;
    }

    static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView counts only when it is shown and its text is not empty; a hidden group's
        // children are never shown, so none of its texts are taken.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are walked in order, depth first, so texts come out in the order the view
            // tree holds them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
