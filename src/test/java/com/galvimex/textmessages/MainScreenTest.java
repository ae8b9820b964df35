/*
 * Drives the main screen under Robolectric: each test puts SMS threads in the provider, reaches
 * MainScreen through the launcher screens, then acts through clicks, touch events, permission
 * results and broadcasts. Checks read the shown rows, the SMS and blocked-number providers, the
 * message database, started intents, dialogs and toasts. Helpers at the bottom share the app, the
 * main screen's controller and the screen itself, set by open. Lifecycle steps go through
 * mainController so the screen's pause, stop, restart and resume run in order. Main-looper time is
 * advanced by hand, so a check that depends on a delay or animation needs the idle call before it.
 */
package com.galvimex.textmessages;

import static com.galvimex.textmessages.TestSupport.clearStarted;
import static com.galvimex.textmessages.TestSupport.clickable;
import static com.galvimex.textmessages.TestSupport.idle;
import static com.galvimex.textmessages.TestSupport.idleUntil;
import static com.galvimex.textmessages.TestSupport.nextStarted;
import static com.galvimex.textmessages.TestSupport.resetAppState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.BlockedNumberContract;
import android.provider.Settings;
import android.provider.Telephony;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvimex.textmessages.db.MsgDB;
import com.galvimex.textmessages.screens.ArchivedScreen;
import com.galvimex.textmessages.screens.BlockedScreen;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.NewConversationScreen;
import com.galvimex.textmessages.screens.ScheduledScreen;
import com.galvimex.textmessages.screens.SettingScreen;
import com.galvimex.textmessages.screens.StarredScreen;
import com.galvimex.textmessages.screens.SwipeActionScreen;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallErrorCode;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.model.ReviewErrorCode;
import com.google.android.gms.tasks.Task;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The main screen's jobs, each from the app's first start as a new user who gives the app the
 * default SMS role and its permissions: the list of SMS threads, search, opening a chat, swipe
 * actions, the drawer, the permission and exit dialogs, and Play's review and update.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /** The threads AppLauncher puts in the provider: Alice's, and a number with no contact. */
    private static final String ALICE = "+15550001";
    /**
     * The unknown number whose thread is the newer of the two, so it is the first row and keeps
     * its number as its name.
     */
    private static final String CODES = "+15550002";
    /**
     * LEFT and RIGHT are signs that swipe multiplies into its step, so they set which way the
     * finger moves.
     */
    private static final int LEFT = -1;
    private static final int RIGHT = 1;

    /**
     * Fields set by setUp and open and shared by every helper; mainController drives the lifecycle
     * in leaveAndComeBack and chooseSwipeAction.
     */
    private Application app;
    private ActivityController<MainScreen> mainController;
    private MainScreen main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registers the provider before the state reset, which then works on the same registered
        // provider.
        BlockedNumbersTestProvider.register();
        // Reset runs both before and after each test, so no test sees state left by another.
        resetAppState();
    }

    @After
    public void tearDown() {
        resetAppState();
    }

    // ---- 1. The conversation list ----

    @Test
    public void listShowsEachThreadWithItsContactOrNumberLastMessageTimeAndUnreadState() throws Exception {
        // Marks the CODES thread unread before launch, so only its row carries the new label.
        startApp(() -> setRead(CODES, 0));

        // Each row lists its name or number, last text, day, then the new label only when unread;
        // the newer thread comes first.
        assertEquals(List.of(
                List.of(CODES, "Your code is 4411", day(1_700_000_100_000L), app.getString(R.string.new_label)),
                List.of("Alice", "See you at noon", day(1_700_000_000_000L))), rows());
    }

    @Test
    public void emptySmsStoreShowsTheEmptyText() throws Exception {
        // Deleting all SMS before launch leaves the provider empty when the screen first loads.
        startApp(() -> app.getContentResolver().delete(Telephony.Sms.CONTENT_URI, null, null));

        assertEquals(List.of(), rows());
        assertTrue(AppLauncher.shownTexts(main.getWindow().getDecorView()).contains(app.getString(R.string.no_conversations)));
    }

    // ---- 2. Search ----

    @Test
    public void searchFiltersTheListByNameNumberOrText() throws Exception {
        // The search field only appears after the search bar is clicked, so each search test opens
        // it first.
        startApp();
        main.findViewById(R.id.lnr_search).performClick();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.elt_sercj).getVisibility());

        // An uppercase query matches a lowercase name, and a number fragment or message text
        // matches as well.
        assertEquals(List.of("Alice"), namesFor("ALI"));
        assertEquals(List.of(CODES), namesFor("0002"));
        assertEquals(List.of(CODES), namesFor("4411"));
        assertEquals(List.of("Alice"), namesFor("noon"));
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyTextAndClearingItBringsBackEveryThread() throws Exception {
        startApp();
        main.findViewById(R.id.lnr_search).performClick();
        idle();

        // With no match, the list has no rows and the empty text shows.
        assertEquals(List.of(), namesFor("zzz"));
        assertEquals(View.VISIBLE, MainScreen.binding.emptyText.getVisibility());
        // Each query looks through every thread, not what the last one left.
        assertEquals(List.of("Alice"), namesFor("noon"));

        // The close button clears the query, which restores the full list and hides the empty text
        // again.
        main.findViewById(R.id.edt_text_close).performClick();
        idle();
        assertEquals(List.of(CODES, "Alice"), names());
        assertEquals(View.INVISIBLE, MainScreen.binding.emptyText.getVisibility());

        // Back leaves search mode once the text is empty.
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.elt_sercj).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.head).getVisibility());
    }

    // ---- 3. Opening chats ----

    @Test
    public void tappingAThreadMarksItReadAndOpensItsChat() throws Exception {
        // The thread starts unread so the tap's change to read can be seen.
        startApp(() -> setRead(CODES, 0));

        // The row itself may not take clicks, so clickable finds the view in it that does.
        clickable(row("Your code is 4411")).performClick();

        Intent chat = nextStarted();
        assertEquals(ChatScreen.class.getName(), chat.getComponent().getClassName());
        // The chat screen reads the conversation from this static, set before the chat starts.
        assertEquals(CODES, ChatScreen.currentConversation.getPhonenumber());
        assertEquals(1, read(CODES));
        // Starting the recorded intent shows the chat really lists the thread's message.
        Activity opened = AppLauncher.start(chat);
        assertTrue(AppLauncher.shownTexts(opened.getWindow().getDecorView()).contains("Your code is 4411"));
    }

    @Test
    public void newChatButtonOpensTheNewConversationScreen() throws Exception {
        startApp();

        main.findViewById(R.id.new_chat).performClick();

        assertEquals(NewConversationScreen.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- 4. Swipe actions ----

    @Test
    public void swipeRightArchivesTheThreadAsTheDefaultSettingSays() throws Exception {
        startApp();
        // Row order is CODES then the contact, so index 1 is the contact's thread; its id is read
        // before the swipe changes the list.
        String aliceId = MainScreen.conversations.get(1).getId();

        swipe(row("Alice"), RIGHT);

        assertEquals(List.of(CODES), names());
        // The archive flag is checked in the database, then the archived screen must show the
        // thread's text.
        assertTrue(MsgDB.getInstance(app).getMessageDao().getSmsById(aliceId).isArchived());
        Activity archived = openFromDrawer(R.id.lnr_archived);
        assertTrue(AppLauncher.shownTexts(archived.getWindow().getDecorView()).contains("See you at noon"));
    }

    @Test
    public void undoOnTheArchiveSnackbarPutsTheThreadBack() throws Exception {
        startApp();
        String aliceId = MainScreen.conversations.get(1).getId();
        swipe(row("Alice"), RIGHT);

        // The snackbar's action view carries the material library's id, so it is found from the
        // window's decor view.
        TextView undo = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(app.getString(R.string.undo), undo.getText().toString());
        undo.performClick();
        idle();

        assertEquals(List.of(CODES, "Alice"), names());
        assertFalse(MsgDB.getInstance(app).getMessageDao().getSmsById(aliceId).isArchived());
    }

    @Test
    public void swipeLeftDeletesTheThreadOnlyOnceTheDeleteIsConfirmed() throws Exception {
        startApp();

        // The first left swipe is dismissed with info_close, which must leave both the row and the
        // SMS in place.
        swipe(row("Alice"), LEFT);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.info_close).performClick();
        idle();
        assertFalse(confirm.isShowing());
        assertEquals(List.of(CODES, "Alice"), names());
        assertEquals(1, count(ALICE));

        // The second swipe is confirmed with allow, and the list is idled until only CODES
        // remains.
        swipe(row("Alice"), LEFT);
        ShadowDialog.getLatestDialog().findViewById(R.id.allow).performClick();
        idleUntil(() -> names().equals(List.of(CODES)));

        assertEquals(List.of(CODES), names());
        assertEquals(0, count(ALICE));
        assertEquals(1, count(CODES));
        // Leaving and coming back reloads the list; the deleted thread stays gone and the progress
        // bar is hidden.
        leaveAndComeBack();
        assertEquals(List.of(CODES), names());
        assertEquals(View.GONE, MainScreen.binding.progressBar.getVisibility());
    }

    @Test
    public void blockChosenOnTheSwipeActionScreenBlocksTheSwipedNumber() throws Exception {
        startApp();
        // Switches the right swipe from archive to block before swiping.
        chooseSwipeAction(R.id.rl_right, R.id.opt_block);

        swipe(row("Alice"), RIGHT);
        ShadowDialog.getLatestDialog().findViewById(R.id.allow).performClick();
        idle();

        assertEquals(List.of(CODES), names());
        assertEquals(app.getString(R.string.block_sucessful), ShadowToast.getTextOfLatestToast());
        // The blocked-number provider stores the number under original_number; exactly the swiped
        // address must be first there.
        try (Cursor blocked = app.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                new String[]{"original_number"}, null, null, null)) {
            assertTrue(blocked.moveToFirst());
            assertEquals(ALICE, blocked.getString(0));
        }
        // The next start of the app still leaves the blocked thread out.
        relaunch();
        assertEquals(List.of(CODES), names());
    }

    @Test
    public void markUnreadAndMarkReadChosenOnTheSwipeActionScreenChangeTheThreadsReadState() throws Exception {
        startApp();
        // Right marks unread and left marks read, so one row can be toggled both ways.
        chooseSwipeAction(R.id.rl_right, R.id.opt_mark_unread);
        chooseSwipeAction(R.id.rl_left, R.id.opt_mark_read);

        swipe(row("Alice"), RIGHT);
        assertEquals(0, read(ALICE));
        assertTrue(AppLauncher.shownTexts(row("Alice")).contains(app.getString(R.string.new_label)));

        swipe(row("Alice"), LEFT);
        assertEquals(1, read(ALICE));
        assertFalse(AppLauncher.shownTexts(row("Alice")).contains(app.getString(R.string.new_label)));
    }

    @Test
    public void aSideSetToNoneTakesThatSwipeAwayAndLeavesTheOther() throws Exception {
        startApp();
        chooseSwipeAction(R.id.rl_left, R.id.opt_none);
        // The count of dialogs shown so far; an unchanged count after the left swipe proves no
        // confirmation opened.
        int dialogs = ShadowDialog.getShownDialogs().size();

        swipe(row("Alice"), LEFT);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(List.of(CODES, "Alice"), names());

        swipe(row("Alice"), RIGHT);
        assertEquals(List.of(CODES), names());

        // With both sides none, rows do not swipe at all.
        chooseSwipeAction(R.id.rl_right, R.id.opt_none);
        assertEquals(0, main.swipeState.second);
    }

    @Test
    public void withoutTheSmsRoleASwipeDeleteAsksForTheRoleInstead() throws Exception {
        // The role is available but not held, so a delete swipe must request it rather than
        // confirm.
        startAppWithoutRole();

        swipe(row("Alice"), LEFT);

        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        // No dialog is shown and the SMS count is unchanged, so nothing was deleted.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, count(ALICE));
    }

    // ---- 5. The drawer ----

    @Test
    public void drawerOpensAndEachItemStartsItsScreen() throws Exception {
        startApp();

        // The menu button opens the drawer; settleDrawer runs the slide so isDrawerOpen reflects
        // its end state.
        main.findViewById(R.id.menu_main_home).performClick();
        settleDrawer();
        assertTrue(MainScreen.binding.drawerLayout.isDrawerOpen(Gravity.START));
        // The drawer's version text must equal the package's versionName.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                ((TextView) main.findViewById(R.id.tv_s_version)).getText().toString());
        main.findViewById(R.id.lnr_archived).performClick();
        settleDrawer();
        assertFalse(MainScreen.binding.drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(ArchivedScreen.class.getName(), nextStarted().getComponent().getClassName());

        // items and screens are paired by index, so both arrays need the same length and order.
        int[] items = {R.id.lnr_swipe_action, R.id.lnr_starred, R.id.lnr_block, R.id.lnr_scheduled, R.id.lnr_app_setting};
        Class<?>[] screens = {SwipeActionScreen.class, StarredScreen.class, BlockedScreen.class, ScheduledScreen.class, SettingScreen.class};
        for (int i = 0; i < items.length; i++) {
            // Clicking an item closes the drawer, so it is reopened before each item.
            main.findViewById(R.id.menu_main_home).performClick();
            settleDrawer();
            main.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    // ---- 6. Permission and exit dialogs, ads ----

    @Test
    public void deniedNotificationsShowADialogWhoseButtonLeadsToTheirSettingsOrAsksAgain() throws Exception {
        startApp();
        // The first start asks for notifications only, without a dialog yet.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS), List.of(asked.requestedPermissions));
        assertNull(ShadowDialog.getLatestDialog());

        // Denied for good: the dialog's button opens the app's notification settings.
        answerPermission(1111, Manifest.permission.POST_NOTIFICATIONS, false);
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.allow).performClick();
        assertFalse(settings.isShowing());
        Intent open = nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, open.getAction());
        assertEquals(app.getPackageName(), open.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // Denied once, may be asked again: the dialog's button asks again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        answerPermission(1111, Manifest.permission.POST_NOTIFICATIONS, false);
        Dialog again = ShadowDialog.getLatestDialog();
        // A new dialog must show, not the earlier settings one.
        assertTrue(again != settings && again.isShowing());
        again.findViewById(R.id.allow).performClick();
        ShadowActivity.PermissionsRequest askedAgain = shadowOf(main).getLastRequestedPermission();
        // A new request object proves the permission was asked a second time, with the same
        // request code.
        assertTrue(askedAgain != asked);
        assertEquals(1111, askedAgain.requestCode);
    }

    @Test
    public void phoneStateCardAsksForThePermissionThenForDrawingOverAppsThenReopensTheScreen() throws Exception {
        // Phone state is denied and overlays forbidden before launch, so the phone-state card
        // shows and the role card does not.
        startApp(() -> {
            shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
            ShadowSettings.setCanDrawOverlays(false);
        });
        assertEquals(View.GONE, main.findViewById(R.id.prami_layout11).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.prami_layout22).getVisibility());

        main.findViewById(R.id.btn_set_default_dialogsec22).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The card's button must request READ_PHONE_STATE with this request code.
        assertEquals(161002, asked.requestCode);
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE), List.of(asked.requestedPermissions));

        // Denied for good: the dialog sends the user to the app's settings page.
        answerPermission(161002, Manifest.permission.READ_PHONE_STATE, false);
        ShadowDialog.getLatestDialog().findViewById(R.id.d2_tvKeepIt).performClick();
        ShadowActivity.IntentForResult details = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.intent.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), details.intent.getData());

        // Granted there: back on the screen, it asks to draw over other apps.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(main).receiveResult(details.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult overlay = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), overlay.intent.getData());

        // Once allowed, the screen starts afresh.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainScreen.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutTheSmsRoleTheDefaultSmsCardAndButtonLeadToDefaultAppsAndTheRoleRequest() throws Exception {
        startAppWithoutRole();

        // The button passes its taps to the card around it, which holds the listener.
        assertTrue(main.findViewById(R.id.tv_set_defaault_btn).isShown());
        main.findViewById(R.id.main_set_default).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());

        // The second card's button opens a dialog whose keep-it choice closes it and opens the
        // default-apps settings.
        assertTrue(main.findViewById(R.id.prami_layout11).isShown());
        main.findViewById(R.id.btn_set_default_dialogsec).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.topmaind1_tvKeepIt).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult defaults = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, defaults.intent.getAction());
    }

    @Test
    public void backShowsTheExitSheetWhoseAdSlotStopsOnNoFillAndTapToExitEndsTheApp() throws Exception {
        startApp();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Idling lets the exit sheet's ad request end with no fill, which stops its shimmer.
        idle();
        assertFalse(((ShimmerFrameLayout) exit.findViewById(R.id.shimmerBigLayoutAdExit)).isShimmerStarted());

        // The previous security manager is restored in finally so later tests exit normally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new ExitCatcher());
        try {
            exit.findViewById(R.id.tap_to_exit).performClick();
            // Reached only if the tap returns without System.exit being called.
            fail("the app did not exit");
        } catch (ExitCatcher.Exit e) {
            // Exit status 0 is the status the tap passed to System.exit.
            assertEquals(0, e.status);
        } finally {
            System.setSecurityManager(previous);
        }
        // The sheet is dismissed and the activity finishing, both before the exit call was caught.
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerSlotStopsItsShimmerWhenNoAdFills() throws Exception {
        startApp();

        // The banner frame stays visible while its shimmer stops and no ad view is added to
        // ll_banner.
        assertEquals(View.VISIBLE, main.findViewById(R.id.frm_layout).getVisibility());
        assertFalse(MainScreen.binding.mainShimmerLayout.isShimmerStarted());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.ll_banner)).getChildCount());
    }

    // ---- 7. Play review and update ----

    @Test
    public void withoutThePlayStoreReviewAndUpdateFailAndTheScreenGoesOn() throws Exception {
        startApp();

        // The screen asked for a review on start; asking again gives tasks to read the errors
        // from.
        assertTrue(main.reviewRequested);
        Task<?> review = main.reviewFlow.requestReviewFlow();
        Task<?> update = main.reviewManager.getAppUpdateInfo();
        idle();
        assertEquals(ReviewErrorCode.PLAY_STORE_NOT_FOUND, ((ReviewException) review.getException()).getErrorCode());
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, ((InstallException) update.getException()).getErrorCode());
        // Neither failure starts another screen, and the thread list is unchanged.
        assertNull(nextStarted());
        assertEquals(List.of(CODES, "Alice"), names());
    }

    @Test
    public void updateDownloadedWhileAwayOffersARestartThatInstallsIt() throws Exception {
        startApp();
        // A fake Play update manager replaces reviewManager, so the download steps can be driven
        // by hand.
        FakeAppUpdateManager play = new FakeAppUpdateManager(app);
        play.setUpdateAvailable(2);
        main.reviewManager = play;
        // Starts a flexible update with the screen's own request code; the accept, start and
        // complete calls must follow in that order.
        play.startUpdateFlowForResult(play.getAppUpdateInfo().getResult(), main,
                AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), main.updateRequestCode);
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();

        // On resume the screen finds the finished download and shows the restart snackbar.
        leaveAndComeBack();

        View restart = main.findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull(restart);
        assertEquals("RESTART", ((TextView) restart).getText().toString());
        restart.performClick();
        idle();
        // Tapping restart asks the manager to complete the update, which shows the fake's install
        // splash.
        assertTrue(play.isInstallSplashScreenVisible());
    }

    @Test
    public void updateDownloadedWhileTheScreenShowsOffersTheRestart() throws Exception {
        // Play's update manager keeps the context of the process's first application, an earlier
        // test's, and would listen for the Play Store's broadcasts there.
        Field playUpdateManager = Class.forName("com.google.android.play.core.appupdate.zzb").getDeclaredField("zza");
        playUpdateManager.setAccessible(true);
        playUpdateManager.set(null, null);
        startApp();

        // The broadcast carries the install status with DOWNLOADED and a full byte count,
        // addressed to this package.
        app.sendBroadcast(new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .putExtra("package.name", app.getPackageName())
                .putExtra("install.status", InstallStatus.DOWNLOADED)
                .putExtra("error.code", InstallErrorCode.NO_ERROR)
                .putExtra("bytes.downloaded", 100L)
                .putExtra("total.bytes.to.download", 100L));
        // Idling delivers the broadcast to the screen's listener, which then shows the restart
        // snackbar.
        idle();

        View restart = main.findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull(restart);
        assertEquals("RESTART", ((TextView) restart).getText().toString());
    }

    // ---- helpers ----

    /** The first run from the launcher: the language screen, the permission screen, the main screen. */
    private void startApp() throws Exception {
        // An empty hook gives the plain first run.
        startApp(() -> {
        });
    }

    private void startApp(Runnable beforeLaunch) throws Exception {
        // Threads and permissions go in first, then the role, then the hook, so the hook can
        // change any of them before the first screen runs.
        AppLauncher.putThreadsAndGrantPermissions(app);
        AppLauncher.holdSmsRole(app);
        beforeLaunch.run();
        Activity permission = AppLauncher.pastLanguageScreen(app);
        // The permission screen starts MainScreen on its own when the role and permissions are in
        // place; that intent is opened here.
        open(shadowOf(permission).getNextStartedActivity());
    }

    /**
     * A first run that does not give the app the SMS role: the permission screen stays until the
     * user goes back from it to the main screen.
     */
    private void startAppWithoutRole() throws Exception {
        AppLauncher.putThreadsAndGrantPermissions(app);
        // Adding the role as available without holding it leaves the permission screen waiting.
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        Activity permission = AppLauncher.pastLanguageScreen(app);
        // Started intents are cleared so the next one read after back is MainScreen's.
        clearStarted();
        permission.onBackPressed();
        open(nextStarted());
        clearStarted();
    }

    /** Starts the main screen with the intent and keeps its controller. */
    private void open(Intent intent) {
        assertEquals(MainScreen.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume; ten seconds of looper time then let the screen's
        // delayed work run.
        mainController = Robolectric.buildActivity(MainScreen.class, intent).setup();
        main = mainController.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestSupport.idle();
        // Clears the intents started during launch, so nextStarted in a test only sees what the
        // test causes.
        clearStarted();
    }

    /** A later start from the launcher, which goes through the splash to the main screen. */
    private void relaunch() throws Exception {
        clearStarted();
        // The launch intent starts the splash, which then starts MainScreen with the intent opened
        // here.
        Activity splash = AppLauncher.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        open(shadowOf(splash).getNextStartedActivity());
    }

    /** The main screen goes to the back while another screen shows, and comes back. */
    private void leaveAndComeBack() {
        // Stop then restart and resume give the screen the same callbacks it gets when another
        // screen covers it and closes.
        mainController.pause().stop();
        mainController.restart().resume();
        idle();
    }

    /**
     * Opens the drawer's swipe-action item, picks the action for the side in its dialog, saves it
     * and comes back to the main screen.
     */
    private void chooseSwipeAction(int side, int option) throws Exception {
        // The main screen is stopped while the swipe-action screen is in front, like a user
        // leaving it.
        Activity screen = openFromDrawer(R.id.lnr_swipe_action);
        mainController.pause().stop();
        screen.findViewById(side).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // The option is picked, then tv_set saves it before the screen finishes.
        choice.findViewById(option).performClick();
        choice.findViewById(R.id.tv_set).performClick();
        screen.finish();
        // The main screen comes back through restart and resume, where the new setting takes
        // effect.
        mainController.restart().resume();
        idle();
    }

    private Activity openFromDrawer(int item) throws Exception {
        main.findViewById(R.id.menu_main_home).performClick();
        settleDrawer();
        main.findViewById(item).performClick();
        // Builds the activity from the intent the drawer item started.
        return AppLauncher.start(nextStarted());
    }

    /** Runs the drawer's slide frame by frame until it rests. */
    private static void settleDrawer() {
        // Sixty frames of 16 ms give 960 ms of looper time; computeScroll moves the drawer one
        // step after each frame.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            MainScreen.binding.drawerLayout.computeScroll();
        }
    }

    private void answerPermission(int requestCode, String permission, boolean granted) {
        // Calls the callback directly with one permission and its matching result, then idles so
        // any dialog it opens is showing.
        main.onRequestPermissionsResult(requestCode, new String[]{permission},
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        idle();
    }

    private void setRead(String address, int read) {
        // Updates the read flag on every SMS with that address.
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.READ, read);
        app.getContentResolver().update(Telephony.Sms.CONTENT_URI, values, "address = ?", new String[]{address});
    }

    private int read(String address) {
        // Returns the read flag of the first SMS with that address; the assertion fails when there
        // is none.
        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{Telephony.Sms.READ},
                "address = ?", new String[]{address}, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getInt(0);
        }
    }

    private int count(String address) {
        // Counts every SMS with the address; a null projection is enough since only the row count
        // is used.
        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, null, "address = ?", new String[]{address}, null)) {
            return cursor.getCount();
        }
    }

    private static String day(long millis) {
        // Formats the time as day/month/two-digit year in the default locale and time zone, the
        // form the rows are expected to show.
        return new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(new Date(millis));
    }

    private List<String> namesFor(String query) {
        // Setting the text fires the search; idling lets the list refresh before its rows are
        // read.
        MainScreen.binding.searchEdit.setText(query);
        idle();
        return names();
    }

    /** The name (or number) each row of the list shows, top to bottom. */
    private static List<String> names() {
        List<String> names = new ArrayList<>();
        // The first text of each row is its contact name or, without a contact, its number.
        for (List<String> row : rows()) {
            names.add(row.get(0));
        }
        return names;
    }

    private static List<List<String>> rows() {
        // Only the rows attached to the list are read, so rows outside the visible area are not
        // included.
        RecyclerView list = MainScreen.binding.recyclerView;
        // A measure and layout pass first makes the children match the adapter's latest data.
        layout(list);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(AppLauncher.shownTexts(list.getChildAt(i)));
        }
        return rows;
    }

    private static View row(String text) {
        RecyclerView list = MainScreen.binding.recyclerView;
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first row showing the text, so a text shared by two rows finds the upper
            // one.
            if (AppLauncher.shownTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Fails the test when no attached row shows the text.
        throw new AssertionError("No row shows " + text);
    }

    /** Drags the row most of the list's width to one side with a finger, then lets the list settle. */
    private static void swipe(View row, int direction) {
        RecyclerView list = MainScreen.binding.recyclerView;
        // The touch starts at the row's centre; with a 1200-pixel list, step is 100, so the finger
        // moves from 600 to 1600 (right) or to -400 (left), five sixths of the width.
        float x = list.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        float step = direction * list.getWidth() / 12f;
        long down = SystemClock.uptimeMillis();
        // Ten moves 10 ms apart, then the up event at 110 ms, form one drag the swipe helper reads
        // as a swipe.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x + i * step, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x + 10 * step, y, 0));
        // Two seconds of looper time let the swipe animation and the action it triggers finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void layout(RecyclerView list) {
        // Measures exactly at the list's current size and lays it out in place, so its bounds stay
        // as they are.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Turns System.exit into an exception the test catches. */
    private static final class ExitCatcher extends SecurityManager {
        /**
         * Extends SecurityException so it passes out of System.exit to the code that clicked.
         */
        static final class Exit extends SecurityException {
            final int status;

            Exit(int status) {
                super("exit " + status);
                this.status = status;
            }
        }

        @Override
        public void checkExit(int status) {
            // Every exit is refused by throwing, which carries the status to the test.
            throw new Exit(status);
        }

        @Override
        public void checkPermission(Permission perm) {
        }
    }
}
