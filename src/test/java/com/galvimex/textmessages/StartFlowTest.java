/*
 * Follows the app's start from its launcher intent through the splash, language, permission and
 * main screens. AppLauncher starts each activity and follows the ones it opens, while
 * TestSupport's nextStarted and clearStarted read which screen was asked for next. Tests put in
 * SMS threads, permissions or the SMS role before launching, then check what each screen shows and
 * which preferences it stored. The ad and more-apps settings are static fields, so tearDown puts
 * them back after every test.
 */
package com.galvimex.textmessages;

import static com.galvimex.textmessages.TestSupport.clearStarted;
import static com.galvimex.textmessages.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.galvimex.textmessages.screens.LanguageScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.PermissionSetDefaultScreen;
import com.galvimex.textmessages.sms_fb.FbData.RConfigManag;
import com.galvimex.textmessages.sms_fb.m_data.MappData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start from the launcher: the splash, the language screen of the first run, the
 * permission screen that asks for the default SMS role, and the main screen listing the SMS
 * threads.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private Application app;
    private Intent launch;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The intent the launcher would send; each flow starts from it.
        launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @After
    public void tearDown() {
        // These statics outlive a test, so they go back to no dialog ad, no failed language ad,
        // nothing loading and an empty more-apps list.
        AdManager.dialogAdShown = "no";
        AdManager.moreAppLanguageAd = "no";
        AdManager.nativeAdLoading = false;
        RConfigManag.moreappList = new ArrayList<>();
    }

    @Test
    public void firstRunFromLauncherOpensLanguageScreen() throws Exception {
        // follow starts the launch activity and keeps following the activities it opens, ending on
        // the screen where the flow stops.
        Activity screen = AppLauncher.follow(launch);

        assertTrue(screen instanceof LanguageScreen);
        // The first run's language screen hides its back button.
        assertEquals(View.GONE, screen.findViewById(R.id.ic_back).getVisibility());
        assertTrue(AppLauncher.shownTexts(screen.getWindow().getDecorView()).contains("English"));
    }

    @Test
    public void firstRunLanguageScreenAsksForItsSmallNativeAdAndIsDoneAsking() throws Exception {
        Activity screen = AppLauncher.follow(launch);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.small_native_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.bignative_rel).getVisibility());
        // With loading false and no ad kept, the screen's ad request has ended.
        assertFalse(AppSettings.nativeAdLoading);
        assertNull(AppSettings.nativeAd);
    }

    @Test
    public void firstRunLanguageScreenSetToShowNoAdShowsAMoreAppsEntryInItsAdSlot() throws Exception {
        // Set to "yes", the screen shows no ad and puts the more-apps entry in its ad slot
        // instead.
        AdManager.dialogAdShown = "yes";

        Activity screen = firstRunLanguageScreenWithMoreApps();

        assertTrue(AppLauncher.shownTexts(screen.findViewById(R.id.framelayout_small_native)).contains("Call Reminder"));
    }

    @Test
    public void firstRunLanguageScreenWhoseAdFailsShowsAMoreAppsEntryInItsAdSlot() throws Exception {
        // Set to "yes", the language ad is treated as failed, which leads to the same more-apps
        // entry.
        AdManager.moreAppLanguageAd = "yes";

        Activity screen = firstRunLanguageScreenWithMoreApps();

        assertTrue(AppLauncher.shownTexts(screen.findViewById(R.id.framelayout_small_native)).contains("Call Reminder"));
    }

    @Test
    public void firstRunWithRoleAndPermissionsReachesMainScreenListingThreads() throws Exception {
        AppLauncher.putThreadsAndGrantPermissions(app);
        AppLauncher.holdSmsRole(app);
        Activity language = AppLauncher.follow(launch);

        pickFirstLanguageAndPressDone(language);
        // Done on the language screen asks for the permission screen, and with the role already
        // held, that screen goes on to the main screen.
        Activity permission = AppLauncher.start(nextStarted());
        assertTrue(permission instanceof PermissionSetDefaultScreen);
        Activity main = AppLauncher.follow(nextStarted());

        assertTrue(main instanceof MainScreen);
        // The threads load on a background thread.
        TestSupport.idleUntil(() -> AppLauncher.shownTexts(main.getWindow().getDecorView()).contains("Alice"));
        List<String> texts = AppLauncher.shownTexts(main.getWindow().getDecorView());
        // The shown texts are passed as the failure message, so a failure prints everything on
        // screen.
        assertTrue(texts.toString(), texts.contains("See you at noon"));
        assertTrue(texts.toString(), texts.contains("+15550002"));
        assertTrue(texts.toString(), texts.contains("Your code is 4411"));
        // The first language in the list is stored as "en".
        assertEquals("en", prefs().getString("DEFAULT_LANGUAGES", null));
    }

    @Test
    public void laterRunGoesStraightToMainScreen() throws Exception {
        AppLauncher.putThreadsAndGrantPermissions(app);
        AppLauncher.holdSmsRole(app);
        pickFirstLanguageAndPressDone(AppLauncher.follow(launch));
        // FIRST turns false once the language is done, and that is what sends later launches past
        // the language screen.
        assertFalse(prefs().getBoolean("FIRST", true));
        // Drops the starts from the first run, so nextStarted reads only what this launch asks
        // for.
        clearStarted();

        Activity splash = AppLauncher.start(launch);

        assertEquals(MainScreen.class.getName(), nextStarted().getComponent().getClassName());
        // The splash finishes after handing over, so back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void doneWithNoLanguagePickedKeepsEnglishAndMovesOn() throws Exception {
        Activity language = AppLauncher.follow(launch);

        language.findViewById(R.id.lan_done).performClick();

        // Pressing done without a pick still stores English and ends the first run.
        assertEquals("en", prefs().getString("DEFAULT_LANGUAGES", null));
        assertFalse(prefs().getBoolean("FIRST", true));
        assertEquals(PermissionSetDefaultScreen.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutRoleLaterRunStaysOnPermissionScreenUntilRoleIsGiven() throws Exception {
        ActivityController<PermissionSetDefaultScreen> permission = laterRunWithoutRole();
        // Until the role is requested, the permission screen starts nothing by itself.
        assertNull(nextStarted());

        answerRoleRequest(permission, false);
        assertNull(nextStarted());
        // A declined request leaves the screen open and starts no other screen.
        assertFalse(permission.get().isFinishing());

        answerRoleRequest(permission, true);
        Activity main = AppLauncher.follow(nextStarted());
        assertTrue(main instanceof MainScreen);
        TestSupport.idleUntil(() -> AppLauncher.shownTexts(main.getWindow().getDecorView()).contains("Alice"));
    }

    @Test
    public void backFromPermissionScreenWithoutRoleComesBackToIt() throws Exception {
        ActivityController<PermissionSetDefaultScreen> permission = laterRunWithoutRole();

        permission.get().onBackPressed();
        Activity main = AppLauncher.start(nextStarted());

        assertTrue(main instanceof MainScreen);
        // Back reaches the main screen, which asks for the permission screen again because the
        // role is still missing.
        assertEquals(PermissionSetDefaultScreen.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The first run's language screen, with one entry in the "more apps" list. */
    private Activity firstRunLanguageScreenWithMoreApps() throws Exception {
        MappData moreApp = new MappData();
        moreApp.setAppName("Call Reminder");
        moreApp.setAppLink("https://example.com/call-reminder");
        RConfigManag.moreappList = new ArrayList<>(List.of(moreApp));
        // The "splash" extra opens the language screen the way the first run does.
        return AppLauncher.start(new Intent(app, LanguageScreen.class).putExtra("intent", "splash"));
    }

    /**
     * A run after the first, by a user who granted the permissions but has not made the app the
     * default SMS app: the launcher opens the permission screen.
     */
    private ActivityController<PermissionSetDefaultScreen> laterRunWithoutRole() throws Exception {
        AppLauncher.putThreadsAndGrantPermissions(app);
        // The role is available but not held, so a request can be made while the app is not yet
        // the default.
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        pickFirstLanguageAndPressDone(AppLauncher.follow(launch));
        clearStarted();
        // This later launch, after the language is done, goes to the permission screen because the
        // role is missing.
        AppLauncher.start(launch);
        Intent next = nextStarted();
        assertEquals(PermissionSetDefaultScreen.class.getName(), next.getComponent().getClassName());
        ActivityController<PermissionSetDefaultScreen> permission = Robolectric.buildActivity(PermissionSetDefaultScreen.class, next).setup();
        // Runs the tasks the screen posted while starting, before the test acts on it.
        shadowOf(Looper.getMainLooper()).idle();
        return permission;
    }

    /**
     * Presses the screen's button, which asks Android for the default SMS role, and answers the
     * role dialog: the screen goes to the back, the user accepts or declines, the screen returns.
     */
    private void answerRoleRequest(ActivityController<PermissionSetDefaultScreen> permission, boolean accept) {
        // Drops earlier starts, so the request read next comes from this click.
        clearStarted();
        permission.get().findViewById(R.id.tv_set_defaault_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(permission.get()).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        clearStarted();
        // Pausing and stopping stand for the role dialog covering the screen; the role is granted
        // only on accept, before the screen comes back.
        permission.pause().stop();
        if (accept) {
            AppLauncher.holdSmsRole(app);
        }
        permission.restart();
        // The result is delivered after restart and before resume, the order Android uses for an
        // activity result.
        shadowOf(permission.get()).receiveResult(request.intent, accept ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        permission.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickFirstLanguageAndPressDone(Activity language) {
        AppLauncher.pickFirstLanguage(language);
        // Runs what the done press posted, including the start of the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs() {
        // The default preferences, where the language and the FIRST flag are kept.
        return PreferenceManager.getDefaultSharedPreferences(app);
    }
}
