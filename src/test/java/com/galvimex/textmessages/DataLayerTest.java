/*
 * Checks how the app joins its data sources, using Robolectric. The sources are the SMS threads
 * read from the content provider and cached in MsgDB, the starred and scheduled rows in MsgDB, the
 * theme, language and after-call settings kept across screens, and the more-apps list fetched from
 * a local AppServer. Each test seeds the SMS store through sms() and usually takes the default SMS
 * role through becomeDefaultSmsApp() before building the screen it checks. setUp saves the static
 * URLs, account name and default locale that tests overwrite, and tearDown puts them back. Both
 * methods call resetAppState so that no test sees another's data.
 */
package com.galvimex.textmessages;

import static com.galvimex.textmessages.TestSupport.clickRow;
import static com.galvimex.textmessages.TestSupport.idle;
import static com.galvimex.textmessages.TestSupport.idleUntil;
import static com.galvimex.textmessages.TestSupport.longClickRow;
import static com.galvimex.textmessages.TestSupport.resetAppState;
import static com.galvimex.textmessages.TestSupport.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvimex.textmessages.EndCall.callReceiver.EndCallReceiver;
import com.galvimex.textmessages.EndCall.screen.act.AfterCallSettingAct;
import com.galvimex.textmessages.db.MsgDB;
import com.galvimex.textmessages.model.MessageEach;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.model.ScheduledMsg;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.LanguageScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.ScheduledScreen;
import com.galvimex.textmessages.screens.SettingScreen;
import com.galvimex.textmessages.screens.SplashScreen;
import com.galvimex.textmessages.screens.StarredScreen;
import com.galvimex.textmessages.sms_fb.FbData.RConfigManag;
import com.galvimex.textmessages.sms_fb.m_data.MappData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelephony;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import localserver.AppServer;

/**
 * The data layer as the app joins it: the phone's SMS store read into the app's models, the
 * app's own rows in MsgDB, the settings it keeps, and the "more apps" list from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Application app;
    private AppServer server;
    private Locale locale;
    private String configUrl;
    private String moreAppUrl;
    private String moreAppAcName;

    @Before
    public void setUp() {
        // The static URLs and the account name are saved here because the more-apps tests point
        // them at the local server; tearDown restores them.
        app = RuntimeEnvironment.getApplication();
        locale = Locale.getDefault();
        configUrl = RemoteConfigClient.serverUrl;
        moreAppUrl = AdManager.moreAppUrl;
        moreAppAcName = AdManager.moreAppAcName;
        // The provider starts empty for every test, so a test sees only the rows it inserts
        // itself.
        SmsTestProviders.register(Collections.emptyMap());
        // AsyncTasks run where they are started, so a load is done when execute returns.
        resetAppState();
        // Every call sequence sent through call() starts from the idle state, whatever an earlier
        // test left in this static.
        EndCallReceiver.lastState = TelephonyManager.EXTRA_STATE_IDLE;
        // The more-apps state is static, so it is cleared here; otherwise a list loaded by an
        // earlier test could satisfy this test's assertions.
        RConfigManag.isloaded_adsid = false;
        RConfigManag.moreappList = new ArrayList<>();
    }

    @After
    public void tearDown() {
        resetAppState();
        // Only the more-apps tests start a server, so it can be null here.
        if (server != null) {
            server.stop();
        }
        Locale.setDefault(locale);
        RemoteConfigClient.serverUrl = configUrl;
        AdManager.moreAppUrl = moreAppUrl;
        AdManager.moreAppAcName = moreAppAcName;
    }

    // ---- SMS provider into the app's models ----

    @Test
    public void mainScreenListsEachThreadOnceByItsNewestMessage() {
        // Two threads are set up. Thread 5550100 has "Hello" at 1000 and its newest message, the
        // sent "See you", at 3000. Thread 5550199 has only "Ping" at 2000.
        sms("5550100", "Hello", 1000, Telephony.Sms.MESSAGE_TYPE_INBOX);
        sms("5550100", "See you", 3000, Telephony.Sms.MESSAGE_TYPE_SENT);
        sms("5550199", "Ping", 2000, Telephony.Sms.MESSAGE_TYPE_INBOX);
        becomeDefaultSmsApp();

        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        idle();

        List<String> rows = rowTexts(MainScreen.binding.recyclerView);
        // Three messages collapse to two rows, one per address, each showing only its newest body.
        assertEquals(2, screen.adapter.getItemCount());
        assertTrue(rows.toString(), rows.contains("See you"));
        assertTrue(rows.toString(), rows.contains("Ping"));
        assertFalse(rows.toString(), rows.contains("Hello"));
        // "See you" is first because, at 3000, it is newer than "Ping" at 2000.
        assertEquals("See you", screen.adapter.items.get(0).getLastMessagebody());
        // The newest message of each thread is kept in MsgDB under its SMS id.
        assertNotNull(MsgDB.getInstance(app).getMessageDao().getSmsById(screen.adapter.items.get(0).getId()));
    }

    @Test
    public void searchOnTheMainScreenLooksThroughTheLoadedThreads() {
        sms("5550100", "Hello", 1000, Telephony.Sms.MESSAGE_TYPE_INBOX);
        sms("5550199", "Ping", 2000, Telephony.Sms.MESSAGE_TYPE_INBOX);
        becomeDefaultSmsApp();
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        idle();

        // The lowercase query "pin" still finds "Ping", so the filter ignores case.
        MainScreen.binding.searchEdit.setText("pin");
        idle();
        assertEquals(List.of("Ping"), bodies(screen.adapter.items));

        // Emptying the field brings back both threads, so the filter runs over the full loaded
        // list and not over the last result.
        MainScreen.binding.searchEdit.setText("");
        idle();
        assertEquals(2, screen.adapter.getItemCount());
    }

    @Test
    public void emptySmsStoreShowsTheEmptyList() {
        becomeDefaultSmsApp();

        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        idle();

        assertEquals(0, screen.adapter.getItemCount());
        // Besides the count, the empty-state text must be visible when the store holds no SMS.
        assertEquals(View.VISIBLE, MainScreen.binding.emptyText.getVisibility());
    }

    @Test
    public void openedThreadListsAllItsMessagesOldestFirst() {
        // The messages are inserted out of date order, so the chat must sort them by date itself.
        // The other thread's message at 4000 must not appear in the chat.
        sms("5550100", "second", 2000, Telephony.Sms.MESSAGE_TYPE_SENT);
        sms("5550100", "first", 1000, Telephony.Sms.MESSAGE_TYPE_INBOX);
        sms("5550100", "third", 3000, Telephony.Sms.MESSAGE_TYPE_INBOX);
        sms("5550199", "other thread", 4000, Telephony.Sms.MESSAGE_TYPE_INBOX);
        becomeDefaultSmsApp();
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        idle();

        // The row is found by its newest body, "third", because that is what the main list shows
        // for this thread.
        clickRow(MainScreen.binding.recyclerView, "third");
        ChatScreen chat = (ChatScreen) open(shadowOf(main).getNextStartedActivity());

        List<String> bodies = new ArrayList<>();
        for (MessageEach message : chat.messageList) {
            bodies.add(message.getBody());
        }
        assertEquals(List.of("first", "second", "third"), bodies);
        // Opening the chat also stores the thread's three messages in MsgDB under thread id "1".
        assertEquals(3, MsgDB.getInstance(app).getMessageDao().findMessagesByThread("1").size());
        // Index 1 is "second" once the list is sorted by date, and it keeps the sent type it was
        // inserted with.
        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, chat.messageList.get(1).getMessageType());
    }

    // ---- MsgDB: starred and scheduled messages ----

    @Test
    public void starredMessageIsListedOnTheStarredScreen() {
        sms("5550100", "keep this", 1000, Telephony.Sms.MESSAGE_TYPE_INBOX);
        sms("5550100", "not this", 2000, Telephony.Sms.MESSAGE_TYPE_INBOX);
        becomeDefaultSmsApp();
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        idle();
        // The thread's row shows "not this", its newest body, but the long press below targets the
        // older message "keep this" inside the chat.
        clickRow(MainScreen.binding.recyclerView, "not this");
        ChatScreen chat = (ChatScreen) open(shadowOf(main).getNextStartedActivity());

        // The long press selects the message, which shows the star action that the next line
        // clicks.
        longClickRow(chat.binding.chatRecycler, "keep this");
        chat.findViewById(R.id.iv_star).performClick();
        idle();

        StarredScreen starred = Robolectric.buildActivity(StarredScreen.class).setup().get();
        idle();
        assertEquals(1, starred.starredMessages.size());
        assertEquals("keep this", ((MessageEach) starred.starredMessages.get(0)).getBody());
    }

    @Test
    public void scheduledMessagesAreListedOnTheScheduledScreen() {
        becomeDefaultSmsApp();
        // The row goes straight into MsgDB, dated an hour ahead (3,600,000 ms), so the screen has
        // to read it back from there.
        MsgDB.getInstance(app).getMessageDao().updateScheduled(new ScheduledMsg("5550100", "Happy birthday", System.currentTimeMillis() + 3_600_000L, 41));

        ScheduledScreen screen = Robolectric.buildActivity(ScheduledScreen.class).setup().get();
        idle();

        assertEquals(1, screen.scheduledMessages.size());
        assertEquals("Happy birthday", ((ScheduledMsg) screen.scheduledMessages.get(0)).getMessage());
    }

    // ---- Settings ----

    @Test
    public void darkThemeChosenInSettingsIsTheThemeOfTheNextScreen() {
        SettingScreen settings = Robolectric.buildActivity(SettingScreen.class).setup().get();
        // The theme row opens a dialog. Dark mode is picked in it and then confirmed with its
        // allow button.
        settings.findViewById(R.id.rl_theme).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lnr_darkmode).performClick();
        dialog.findViewById(R.id.allow).performClick();
        idle();

        // A new activity is built so that the check covers the theme applied at creation, not a
        // change made on the open screen.
        SettingScreen next = Robolectric.buildActivity(SettingScreen.class).setup().get();
        TypedValue background = new TypedValue();
        // The theme attribute is resolved with resolveRefs true, so background.data holds the
        // final colour value that is compared with bgColorDark.
        next.getTheme().resolveAttribute(R.attr.defaultBgColor, background, true);
        assertEquals(ContextCompat.getColor(next, R.color.bgColorDark), background.data);
        assertEquals(next.getString(R.string.dark_mode), ((TextView) next.findViewById(R.id.tv_theme)).getText().toString());
    }

    @Test
    public void languageChosenOnTheLanguageScreenIsTheLanguageOfTheAppsNextStart() {
        // The extra "intent" = "splash" opens the language screen as the splash screen would open
        // it.
        LanguageScreen screen = Robolectric.buildActivity(LanguageScreen.class,
                new Intent(app, LanguageScreen.class).putExtra("intent", "splash")).setup().get();
        idle();
        clickRow((RecyclerView) screen.findViewById(R.id.languageRecyclerView), "Spanish");
        screen.findViewById(R.id.lan_done).performClick();
        idle();

        // A new start of the app begins in the device's language.
        Locale.setDefault(Locale.US);
        // The default locale and the resource qualifiers are both set to US English. A Spanish
        // configuration on the next screen can then only come from the choice the app saved.
        RuntimeEnvironment.setQualifiers("en-rUS");
        SettingScreen settings = Robolectric.buildActivity(SettingScreen.class).setup().get();
        assertEquals("es", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Spanish", ((TextView) settings.findViewById(R.id.tv_language)).getText().toString());
    }

    @Test
    public void missedCallSwitchedOffInSettingsOpensNoAfterCallScreen() {
        ShadowSettings.setCanDrawOverlays(true);
        // The screen is built with overlay drawing already allowed (set on the line above).
        AfterCallSettingAct settings = Robolectric.buildActivity(AfterCallSettingAct.class).setup().get();
        settings.getBinding().missedCallSwitch.setChecked(false);
        // The dialog button is clicked twice, and the latest dialog is looked up again before each
        // click.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvProcessed).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvProcessed).performClick();
        idle();

        // Reopening the screen shows that the switch states were saved: missed calls off,
        // completed calls still on.
        AfterCallSettingAct reopened = Robolectric.buildActivity(AfterCallSettingAct.class).setup().get();
        assertFalse(reopened.getBinding().missedCallSwitch.isChecked());
        assertTrue(reopened.getBinding().completeCallSwitch.isChecked());

        // Ringing followed by idle, with no offhook in between, is a missed call, and it must
        // start no activity.
        call(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Ringing, offhook, then idle is a completed call. With that switch still on, an activity
        // must be started.
        call(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE);
        Intent afterCall = shadowOf(app).getNextStartedActivity();
        assertNotNull(afterCall);
    }

    // ---- More apps ----

    @Test
    public void splashLoadsTheMoreAppsListFromTheServer() throws Exception {
        startServer();

        Robolectric.buildActivity(SplashScreen.class).setup();
        // The splash starts the load. The test waits until the ads-id flag is set and no load is
        // still running.
        idleUntil(() -> RConfigManag.isloaded_adsid && !RConfigManag.running);

        List<String> names = new ArrayList<>();
        for (MappData app : RConfigManag.moreappList) {
            names.add(app.getAppName());
        }
        // The names and their order are those the local server returns for the default account.
        assertEquals(List.of("Call Reminder", "Contact Backup"), names);
    }

    @Test
    public void moreAppsListStaysEmptyForAnAccountWithNoApps() throws Exception {
        startServer();
        AdManager.moreAppUrl = server.baseUrl();
        AdManager.moreAppAcName = "nobody";
        // The list is seeded with one entry, so the assertion proves the load clears it rather
        // than merely leaving it as it was.
        RConfigManag.moreappList = new ArrayList<>(List.of(new MappData()));

        RConfigManag.loadMoreApps();
        idleUntil(() -> !RConfigManag.running);

        assertTrue(RConfigManag.moreappList.isEmpty());
    }

    @Test
    public void moreAppsListStaysEmptyWhenTheServerAnswersAnError() throws Exception {
        startServer();
        // The extra "gone/" path points the load at a URL where the server answers with an error.
        AdManager.moreAppUrl = server.baseUrl() + "gone/";
        AdManager.moreAppAcName = "galvimex";

        RConfigManag.loadMoreApps();
        idleUntil(() -> !RConfigManag.running);

        assertTrue(RConfigManag.moreappList.isEmpty());
    }

    // ---- helpers ----

    private void startServer() throws Exception {
        server = AppServer.start(0);
        // The remote config used at startup is fetched from the same local server.
        RemoteConfigClient.serverUrl = server.baseUrl() + "remote-config";
    }

    private void becomeDefaultSmsApp() {
        // The SMS and contacts permissions, the held SMS role and the default SMS package are all
        // set. The app is then treated as the default SMS app whichever of these it checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
    }

    private static List<String> bodies(List<SMSmsgModel> threads) {
        List<String> bodies = new ArrayList<>();
        for (SMSmsgModel thread : threads) {
            bodies.add(thread.getLastMessagebody());
        }
        return bodies;
    }

    private void sms(String address, String body, long date, int type) {
        SmsTestProviders.insertSms(app, address, body, date, type);
    }

    private void call(String... states) {
        for (String state : states) {
            Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, state)
                    .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550100");
            new EndCallReceiver().onReceive(app, intent);
        }
        // After the states are sent, the main looper runs two seconds of clock, so any activity
        // start the receiver posts happens before the test checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static Activity open(Intent intent) {
        try {
            // The activity class is looked up from the intent's component. A missing class becomes
            // an AssertionError, so the test fails instead of erroring.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
