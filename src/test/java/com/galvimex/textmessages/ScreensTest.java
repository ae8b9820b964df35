/*
 * Robolectric tests that drive the screens reached from the main list with real taps, long clicks,
 * finger-like swipes and dialog buttons. They then check three things: what the views show, what
 * MsgDB and the phone's SMS, contacts and block-list providers hold, and which activities were
 * started. Most tests begin with startAtMainScreen, which seeds threads, grants permissions, holds
 * the SMS role and walks the first run to a MainScreen kept in mainController. Other screens are
 * then opened through openFromDrawer. Screens share state through static fields such as
 * MainScreen.binding, NewConversationScreen.binding, ChatScreen.currentConversation and
 * BlockedScreen.isLoading, so that state is reset around every test. Reading a shadow's
 * started-activity queue consumes it, so the order of those reads matters.
 */
package com.galvimex.textmessages;

import static com.galvimex.textmessages.TestSupport.idle;
import static com.galvimex.textmessages.TestSupport.idleUntil;
import static com.galvimex.textmessages.TestSupport.resetAppState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.BlockedNumberContract;
import android.provider.Settings;
import android.provider.Telephony;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvimex.textmessages.EndCall.screen.act.AfterCallSettingAct;
import com.galvimex.textmessages.db.MsgDB;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.ArchivedScreen;
import com.galvimex.textmessages.screens.BlockedScreen;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.LanguageScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.NewConversationScreen;
import com.galvimex.textmessages.screens.PermissionSetDefaultScreen;
import com.galvimex.textmessages.screens.SettingScreen;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The screens around the main list, each reached from the app's start: archived and blocked
 * conversations, a new conversation, the settings with their theme, swipe and language choices,
 * and the screen that asks to be the default SMS app.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The Robolectric application, used for the content resolver, default preferences, MsgDB and
     * the permission shadow.
     */
    private Application app;
    /**
     * The default locale as it was before the test, put back in tearDown because the language
     * screens change what the app runs in.
     */
    private Locale locale;
    /** The main screen startAtMainScreen reached. */
    private ActivityController<MainScreen> mainController;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        locale = Locale.getDefault();
        // Reset runs both here and in tearDown, so a test starts from the reset state even if the
        // test before it ended partway through.
        resetAppState();
    }

    @After
    public void tearDown() {
        resetAppState();
        // Restored after the reset so nothing left by the app's language handling carries into the
        // next test's default locale.
        Locale.setDefault(locale);
    }

    // ---- Archived ----

    @Test
    public void archivedThreadIsListedAndUnarchivingPutsItBackOnTheMainList() throws Exception {
        // Without extra pairs the main list holds the two seeded threads: Alice's "See you at
        // noon" and the "Your code is 4411" thread.
        MainScreen main = startAtMainScreen();
        // The default right swipe is Archive, as the swipe-action screen shows in another test, so
        // this swipe moves Alice's thread off the main list.
        swipe(MainScreen.binding.recyclerView, "See you at noon", true);
        assertFalse(mainRows().contains("Alice"));

        ArchivedScreen archived = (ArchivedScreen) openFromDrawer(main, MainScreen.binding.drawerViews.archivedLayout);
        // withoutDates drops the row's date cell, leaving just the contact name and the last body
        // to compare.
        assertEquals(List.of("Alice", "See you at noon"), withoutDates(TestSupport.rowTexts(archived.binding.recyclerView)));
        // The record id is read while the row is still listed, so the stored record can be looked
        // up after the row is gone.
        String id = ((SMSmsgModel) archived.messageList.get(0)).getId();

        // A long click starts selection mode with Alice's row selected, and the unarchive icon
        // then acts on that selection.
        TestSupport.row(archived.binding.recyclerView, "Alice").findViewById(R.id.rltClickMsg).performLongClick();
        archived.findViewById(R.id.iv_unarchive).performClick();
        // Lets the database write and the list refresh finish before anything is checked.
        idle();

        assertEquals(0, archived.adapter.getItemCount());
        assertEquals(View.VISIBLE, archived.binding.emptyView.getVisibility());
        // Checks the stored flag in MsgDB, not only the list, so a row hidden only on screen would
        // fail here.
        assertFalse(MsgDB.getInstance(app).getMessageDao().getSmsById(id).isArchived());
        // The row texts are the failure message, so a miss shows what the main list held instead.
        assertTrue(mainRows().toString(), mainRows().contains("Alice"));
    }

    @Test
    public void deletingAnArchivedThreadRemovesItsMessagesEverywhere() throws Exception {
        ArchivedScreen archived = selectArchivedAlice();
        String id = ((SMSmsgModel) archived.messageList.get(0)).getId();

        archived.findViewById(R.id.iv_delete).performClick();
        // Deleting asks for confirmation first, and the allow button of that latest dialog
        // confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.allow).performClick();
        idle();

        assertEquals(0, archived.adapter.getItemCount());
        assertNull(MsgDB.getInstance(app).getMessageDao().getSmsById(id));
        // smsBodies reads the phone's SMS provider, so this proves the delete reached the SMS
        // store and left only the other thread's message.
        assertEquals(List.of("Your code is 4411"), smsBodies());
        assertFalse(mainRows().contains("Alice"));
    }

    @Test
    public void undoAfterUnarchivingArchivesTheThreadAgain() throws Exception {
        ArchivedScreen archived = selectArchivedAlice();
        String id = ((SMSmsgModel) archived.messageList.get(0)).getId();
        archived.findViewById(R.id.iv_unarchive).performClick();
        idle();

        // The snackbar shown after unarchiving sits inside the activity's view tree, so its action
        // button is found through the activity like any other view.
        archived.findViewById(R.id.snackbar_action).performClick();
        idle();

        // Undo puts the single thread back into the archived list as well as setting the stored
        // flag again.
        assertEquals(1, archived.adapter.getItemCount());
        assertTrue(MsgDB.getInstance(app).getMessageDao().getSmsById(id).isArchived());
        assertFalse(mainRows().contains("Alice"));
    }

    @Test
    public void tapOpensTheChatExceptInSelectionModeWhereItSelects() throws Exception {
        // Adds a third thread from +15550003 whose body is "Lunch?", so two threads can be
        // archived and selected together.
        MainScreen main = startAtMainScreen("+15550003", "Lunch?");
        swipe(MainScreen.binding.recyclerView, "See you at noon", true);
        swipe(MainScreen.binding.recyclerView, "Lunch?", true);
        ArchivedScreen archived = (ArchivedScreen) openFromDrawer(main, MainScreen.binding.drawerViews.archivedLayout);
        RecyclerView list = archived.binding.recyclerView;
        // Outside selection mode a plain tap opens the chat; startedScreen also drains the queue,
        // so later checks see only new starts.
        TestSupport.row(list, "Lunch?").findViewById(R.id.rltClickMsg).performClick();
        startedScreen(archived, ChatScreen.class);
        assertEquals("+15550003", ChatScreen.currentConversation.getPhonenumber());

        // The long click starts selection mode, after which a plain tap on another row adds it to
        // the selection instead of opening its chat.
        TestSupport.row(list, "Alice").findViewById(R.id.rltClickMsg).performLongClick();
        TestSupport.row(list, "Lunch?").findViewById(R.id.rltClickMsg).performClick();

        // Reading the queue here proves the second tap started no ChatScreen.
        assertFalse(startedScreens(archived).contains(ChatScreen.class.getName()));
        // Two rows are selected, Alice's by the long click and "Lunch?" by the tap.
        assertEquals("2", archived.binding.selectedCountText.getText().toString());
        archived.findViewById(R.id.iv_unarchive).performClick();
        idle();
        assertEquals(0, archived.adapter.getItemCount());

        // With both rows unarchived and the list empty, back closes the screen.
        archived.onBackPressed();
        assertTrue(archived.isFinishing());
    }

    /** Archives Alice's thread, opens the archived list and selects her thread there. */
    private ArchivedScreen selectArchivedAlice() throws Exception {
        MainScreen main = startAtMainScreen();
        swipe(MainScreen.binding.recyclerView, "See you at noon", true);
        ArchivedScreen archived = (ArchivedScreen) openFromDrawer(main, MainScreen.binding.drawerViews.archivedLayout);
        // Returns with Alice's row selected, so callers can press selection-bar icons directly.
        TestSupport.row(archived.binding.recyclerView, "Alice").findViewById(R.id.rltClickMsg).performLongClick();
        return archived;
    }

    // ---- Blocked ----

    @Test
    public void blockedThreadIsListedOnTheBlockedScreenAndUnblockingBringsItBack() throws Exception {
        MainScreen main = startAtMainScreen();
        // Sets the left swipe to block, which is then done with a left swipe, since right is
        // false.
        chooseLeftSwipe(main, R.id.opt_block);
        swipe(MainScreen.binding.recyclerView, "See you at noon", false);
        // Blocking is confirmed in a dialog before anything is written.
        ShadowDialog.getLatestDialog().findViewById(R.id.allow).performClick();
        idle();
        assertFalse(mainRows().contains("Alice"));
        // blockedNumbers reads the block-list provider registered by startAtMainScreen, so this
        // shows the number itself was blocked, not just the row hidden.
        assertEquals(List.of("+15550001"), blockedNumbers());

        BlockedScreen blocked = (BlockedScreen) openFromDrawer(main, MainScreen.binding.drawerViews.blockLayout);
        // The blocked screen loads in the background and clears the static isLoading flag when
        // done; rows are read only after that.
        idleUntil(() -> !BlockedScreen.isLoading);
        assertEquals(List.of("Alice", "See you at noon"), withoutDates(TestSupport.rowTexts(blocked.binding.recyclerView)));

        // The select icon starts selection mode. A tap on a row then asks in a dialog to unblock
        // it, and allow confirms.
        blocked.findViewById(R.id.iv_select).performClick();
        TestSupport.row(blocked.binding.recyclerView, "Alice").findViewById(R.id.rltClickMsg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.allow).performClick();
        idle();

        assertEquals(0, blocked.adapter.getItemCount());
        assertEquals(View.VISIBLE, blocked.binding.emptyView.getVisibility());
        // Unblocking removes the number from the provider, not only the row from this screen.
        assertTrue(blockedNumbers().isEmpty());
        assertTrue(mainRows().toString(), mainRows().contains("Alice"));
    }

    @Test
    public void blockedNumberStaysOffTheMainListOnTheNextStart() throws Exception {
        MainScreen main = startAtMainScreen();
        chooseLeftSwipe(main, R.id.opt_block);
        swipe(MainScreen.binding.recyclerView, "See you at noon", false);
        ShadowDialog.getLatestDialog().findViewById(R.id.allow).performClick();
        idle();

        // A second launch from the launcher intent, after the first run was completed, must land
        // straight on the main screen.
        Activity again = AppLauncher.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        assertTrue(again instanceof MainScreen);
        List<String> rows = mainRows();
        assertFalse(rows.toString(), rows.contains("Alice"));
        // The other thread is still listed, so the check above cannot pass merely because the list
        // is empty.
        assertTrue(rows.toString(), rows.contains("Your code is 4411"));
    }

    @Test
    public void tapOnABlockedThreadOpensItsChatMarkedAsBlocked() throws Exception {
        MainScreen main = startAtMainScreen();
        chooseLeftSwipe(main, R.id.opt_block);
        swipe(MainScreen.binding.recyclerView, "See you at noon", false);
        ShadowDialog.getLatestDialog().findViewById(R.id.allow).performClick();
        // No idle is needed after confirming, because openFromDrawer idles before tapping the
        // drawer item, which lets the block finish.
        BlockedScreen blocked = (BlockedScreen) openFromDrawer(main, MainScreen.binding.drawerViews.blockLayout);
        idleUntil(() -> !BlockedScreen.isLoading);

        TestSupport.row(blocked.binding.recyclerView, "Alice").findViewById(R.id.rltClickMsg).performClick();

        Intent chat = startedScreen(blocked, ChatScreen.class);
        // The "blockscreen" extra carries to the chat that it was opened from the blocked list.
        assertTrue(chat.getBooleanExtra("blockscreen", false));
        assertEquals("+15550001", ChatScreen.currentConversation.getPhonenumber());
        // Opening the chat leaves the thread on the blocked list.
        assertEquals(1, blocked.adapter.getItemCount());
    }

    @Test
    public void selectWithNothingBlockedSaysThereIsNothing() throws Exception {
        MainScreen main = startAtMainScreen();
        BlockedScreen blocked = (BlockedScreen) openFromDrawer(main, MainScreen.binding.drawerViews.blockLayout);
        idleUntil(() -> !BlockedScreen.isLoading);
        assertEquals(View.VISIBLE, blocked.binding.emptyView.getVisibility());

        blocked.findViewById(R.id.iv_select).performClick();

        // With nothing blocked, the select icon shows a toast instead of the selection bar.
        assertEquals(View.GONE, blocked.binding.selectionBar.getVisibility());
        assertEquals(blocked.getString(R.string.no_spam_block_here), ShadowToast.getTextOfLatestToast());
    }

    // ---- New conversation ----

    @Test
    public void typedNameSuggestsTheContactAndPickingItOpensItsChat() throws Exception {
        MainScreen main = startAtMainScreen();
        // The contacts are added after the main screen is up but before the new-conversation
        // screen starts, so that screen finds them when it loads.
        SmsTestProviders.Contacts.NAMES.put("+15550009", "Bob");
        SmsTestProviders.Contacts.NAMES.put("+15550010", "Carol");
        // This view of the main screen starts the new-conversation screen, as the cast on the next
        // line shows.
        MainScreen.binding.mainSetDefaultLayout.performClick();
        NewConversationScreen screen = (NewConversationScreen) AppLauncher.start(shadowOf(main).getNextStartedActivity());
        // Bob and Carol have no SMS, and only Alice, whose thread exists, is suggested.
        assertEquals(List.of("Alice"), TestSupport.rowTexts(NewConversationScreen.binding.suggestionsList));

        // Typing "bo" filters the contacts. The list then holds a section header "B" and one row
        // joining name and number with a newline, and Carol is left out.
        NewConversationScreen.binding.recipientInput.setText("bo");
        idle();

        // The row text is the name and number joined by a newline.
        assertEquals(List.of("B", "Bob\n+15550009"), TestSupport.rowTexts(NewConversationScreen.binding.contactsList));
        TestSupport.row(NewConversationScreen.binding.contactsList, "Bob\n+15550009").performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatScreen.class.getName(), chat.getComponent().getClassName());
        assertEquals("+15550009", ChatScreen.currentConversation.getPhonenumber());
    }

    @Test
    public void tapOnASuggestionOpensTheChatInThatContactsThread() throws Exception {
        MainScreen main = startAtMainScreen();
        MainScreen.binding.mainSetDefaultLayout.performClick();
        NewConversationScreen screen = (NewConversationScreen) AppLauncher.start(shadowOf(main).getNextStartedActivity());

        TestSupport.clickRow(NewConversationScreen.binding.suggestionsList, "Alice");

        startedScreen(screen, ChatScreen.class);
        assertEquals("+15550001", ChatScreen.currentConversation.getPhonenumber());
        // threadOf reads the thread id from the SMS provider, so the chat must reuse Alice's
        // existing thread rather than start a new one.
        assertEquals(threadOf("+15550001"), ChatScreen.currentConversation.getThreadId());
    }

    @Test
    public void typedNumberOfNoContactOpensAChatWithThatNumber() throws Exception {
        MainScreen main = startAtMainScreen();
        MainScreen.binding.mainSetDefaultLayout.performClick();
        NewConversationScreen screen = (NewConversationScreen) AppLauncher.start(shadowOf(main).getNextStartedActivity());

        // The typed "555 0199" comes back as "5550199", with the space removed, both in the
        // send-to row and as the chat's number.
        NewConversationScreen.binding.recipientInput.setText("555 0199");
        idle();

        assertEquals(View.VISIBLE, NewConversationScreen.binding.sendToNumberLayout.getVisibility());
        assertEquals("5550199", NewConversationScreen.binding.numberText.getText().toString());
        NewConversationScreen.binding.sendToNumberLayout.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatScreen.class.getName(), chat.getComponent().getClassName());
        assertEquals("5550199", ChatScreen.currentConversation.getPhonenumber());
        // The thread id is a string, so parsing it also fails the test if the new chat got a
        // non-numeric id.
        assertTrue(Long.parseLong(ChatScreen.currentConversation.getThreadId()) > 2);
    }

    @Test
    public void typedNumberOfAnExistingThreadOpensThatThread() throws Exception {
        MainScreen main = startAtMainScreen();
        MainScreen.binding.mainSetDefaultLayout.performClick();
        NewConversationScreen screen = (NewConversationScreen) AppLauncher.start(shadowOf(main).getNextStartedActivity());

        // An exact match of an existing address must open that address's thread.
        NewConversationScreen.binding.recipientInput.setText("+15550002");
        idle();
        NewConversationScreen.binding.sendToNumberLayout.performClick();

        assertNotNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(threadOf("+15550002"), ChatScreen.currentConversation.getThreadId());
    }

    /**
     * "+15512345000" contains the short code "12345" as a substring; the chat must not take the
     * short code's thread because of that partial match.
     */
    @Test
    public void typedNumberHoldingAShortCodeDoesNotOpenTheShortCodesThread() throws Exception {
        MainScreen main = startAtMainScreen("12345", "Your code is 0000");
        MainScreen.binding.mainSetDefaultLayout.performClick();
        NewConversationScreen screen = (NewConversationScreen) AppLauncher.start(shadowOf(main).getNextStartedActivity());

        NewConversationScreen.binding.recipientInput.setText("+15512345000");
        idle();
        NewConversationScreen.binding.sendToNumberLayout.performClick();

        assertNotNull(shadowOf(screen).getNextStartedActivity());
        assertNotEquals(threadOf("12345"), ChatScreen.currentConversation.getThreadId());
    }

    @Test
    public void lettersMatchingNoContactShowNoResultAndClearingShowsAllContacts() throws Exception {
        MainScreen main = startAtMainScreen();
        MainScreen.binding.mainSetDefaultLayout.performClick();
        AppLauncher.start(shadowOf(main).getNextStartedActivity());

        // "zed" matches no contact and is not a number, so the no-result view shows and the
        // send-to-number row stays invisible.
        NewConversationScreen.binding.recipientInput.setText("zed");
        idle();
        assertEquals(View.VISIBLE, NewConversationScreen.binding.noResultLayout.getVisibility());
        assertEquals(View.INVISIBLE, NewConversationScreen.binding.sendToNumberLayout.getVisibility());

        // The clear icon has no binding field, so it is found through the binding's root view.
        NewConversationScreen.binding.root.findViewById(R.id.iv_clear).performClick();
        idle();
        assertEquals(View.INVISIBLE, NewConversationScreen.binding.noResultLayout.getVisibility());
        // Clearing the input brings back the full contact list, with its section header.
        assertEquals(List.of("A", "Alice\n+15550001"), TestSupport.rowTexts(NewConversationScreen.binding.contactsList));
    }

    // ---- Settings ----

    @Test
    public void lightAndSystemThemesChosenInSettingsAreTheThemesOfTheNextScreens() throws Exception {
        // The night qualifier makes the system theme dark, so the light and system choices lead to
        // different backgrounds.
        RuntimeEnvironment.setQualifiers("+night");
        MainScreen main = startAtMainScreen();
        SettingScreen settings = (SettingScreen) openFromDrawer(main, MainScreen.binding.drawerViews.appSettingLayout);

        chooseTheme(settings, R.id.lnr_lightmode);
        // A newly opened screen is checked rather than settings, so this shows the stored theme
        // applies to screens started after the choice.
        assertEquals(ContextCompat.getColor(app, R.color.bgColorLight), background(openFromDrawer(main, MainScreen.binding.drawerViews.archivedLayout)));
        // Settings is opened again to check that the chosen theme's label is read back from
        // storage.
        settings = (SettingScreen) openFromDrawer(main, MainScreen.binding.drawerViews.appSettingLayout);
        assertEquals(settings.getString(R.string.light_mode), settings.binding.tvTheme.getText().toString());

        settings.findViewById(R.id.rl_theme).performClick();
        // Reopening the theme dialog marks the stored light choice and unmarks system.
        assertEquals(R.drawable.l_ic_select_radio, imageOf(settings.ivLightMode));
        assertEquals(R.drawable.l_ic_unseleted_radio, imageOf(settings.ivSystem));
        ShadowDialog.getLatestDialog().findViewById(R.id.ic_close).performClick();
        chooseTheme(settings, R.id.lnr_system);
        // Under the night qualifier the system choice gives the dark background 0xFF121212.
        assertEquals(0xFF121212, background(openFromDrawer(main, MainScreen.binding.drawerViews.archivedLayout)));
        // The system choice is stored under "selectedtheme" as 3.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("selectedtheme", 0));
    }

    @Test
    public void closingTheThemeDialogKeepsTheStoredTheme() throws Exception {
        MainScreen main = startAtMainScreen();
        SettingScreen settings = (SettingScreen) openFromDrawer(main, MainScreen.binding.drawerViews.appSettingLayout);

        settings.findViewById(R.id.rl_theme).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dark is picked, but the dialog is closed with its close icon instead of the allow
        // button.
        dialog.findViewById(R.id.lnr_darkmode).performClick();
        dialog.findViewById(R.id.ic_close).performClick();

        assertFalse(dialog.isShowing());
        // Reading with a default of -1 shows that no theme was written at all.
        assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(app).getInt("selectedtheme", -1));
        assertEquals(settings.getString(R.string.system_default), settings.binding.tvTheme.getText().toString());
    }

    @Test
    public void swipeSetToNoneLeavesTheRowAndACancelledChoiceIsNotSaved() throws Exception {
        MainScreen main = startAtMainScreen();
        SettingScreen settings = (SettingScreen) openFromDrawer(main, MainScreen.binding.drawerViews.appSettingLayout);
        settings.findViewById(R.id.rl_swipe_action).performClick();
        Activity swipeScreen = AppLauncher.start(shadowOf(settings).getNextStartedActivity());
        // The defaults are Archive for the right swipe and Delete for the left.
        assertEquals("Archive", ((TextView) swipeScreen.findViewById(R.id.tv_right_action)).getText().toString());
        assertEquals("Delete", ((TextView) swipeScreen.findViewById(R.id.tv_left_action)).getText().toString());

        swipeScreen.findViewById(R.id.rl_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.opt_none).performClick();
        // The right swipe is set to None and saved with the set button.
        dialog.findViewById(R.id.tv_set).performClick();
        swipeScreen.findViewById(R.id.rl_left).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.opt_mark_read).performClick();
        // Mark read is picked for the left swipe but cancelled, so Delete stays.
        dialog.findViewById(R.id.tv_cancel).performClick();

        assertEquals("None", ((TextView) swipeScreen.findViewById(R.id.tv_right_action)).getText().toString());
        assertEquals("Delete", ((TextView) swipeScreen.findViewById(R.id.tv_left_action)).getText().toString());
        // Pausing and resuming the main screen makes it take up the changed swipe setting before
        // the swipe below.
        mainController.pause().resume();
        idle();
        // A right swipe set to None must leave the row listed and the thread unarchived.
        swipe(MainScreen.binding.recyclerView, "See you at noon", true);
        assertTrue(mainRows().contains("Alice"));
        // The MsgDB record is looked up by the id of Alice's newest SMS, found through
        // threadNewest.
        assertFalse(MsgDB.getInstance(app).getMessageDao().getSmsById(threadNewest("+15550001")).isArchived());
    }

    @Test
    public void afterCallItemOpensItsSettingsOnlyWithPhoneStateAndDrawingOverApps() throws Exception {
        MainScreen main = startAtMainScreen();
        SettingScreen settings = (SettingScreen) openFromDrawer(main, MainScreen.binding.drawerViews.appSettingLayout);

        settings.findViewById(R.id.rl_after_call).performClick();
        // With phone state granted by startAtMainScreen and drawing over apps allowed by default,
        // the first tap opens the after-call settings directly.
        assertEquals(List.of(AfterCallSettingAct.class.getName()), startedScreens(settings));

        ShadowSettings.setCanDrawOverlays(false);
        settings.findViewById(R.id.rl_after_call).performClick();
        // With drawing over apps refused, the tap asks for the overlay permission through a start
        // for result instead.
        ShadowActivity.IntentForResult overlay = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        idle();
        // Nothing else is started while the permission is still refused.
        assertTrue(startedScreens(settings).isEmpty());
        ShadowSettings.setCanDrawOverlays(true);
        idle();
        // No result is delivered. After the permission turns on, idling alone makes settings start
        // MainScreen and finish, so the check runs from work posted on the main looper.
        assertEquals(List.of(MainScreen.class.getName()), startedScreens(settings));
        assertTrue(settings.isFinishing());

        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SettingScreen again = (SettingScreen) openFromDrawer(main, MainScreen.binding.drawerViews.appSettingLayout);
        again.findViewById(R.id.rl_after_call).performClick();
        assertTrue(startedScreens(again).isEmpty());
        // Without phone state, the tap asks only for READ_PHONE_STATE and starts nothing.
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE), List.of(shadowOf(again).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void phoneStateAllowedFromTheAfterCallItemOpensItsSettingsWithoutASecondTap() throws Exception {
        MainScreen main = startAtMainScreen();
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SettingScreen settings = (SettingScreen) openFromDrawer(main, MainScreen.binding.drawerViews.appSettingLayout);
        settings.findViewById(R.id.rl_after_call).performClick();
        // The request code and permissions are kept so the answer can be fed back below.
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Robolectric does not answer permission requests, so the answer is delivered by hand. The
        // permission is granted first so that permission checks made while handling it agree.
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // The granted answer alone opens the after-call settings; no second tap is needed.
        assertEquals(List.of(AfterCallSettingAct.class.getName()), startedScreens(settings));
    }

    @Test
    public void switchesStoreTheirSettingAndLinksGoToOtherApps() throws Exception {
        MainScreen main = startAtMainScreen();
        SettingScreen settings = (SettingScreen) openFromDrawer(main, MainScreen.binding.drawerViews.appSettingLayout);

        // Group notification is toggled once, to off, and profile photo twice, back to on.
        settings.binding.rlGroupNotification.performClick();
        settings.binding.rlProfilePhoto.performClick();
        settings.binding.rlProfilePhoto.performClick();
        assertEquals(R.drawable.ic_switch_off, imageOf(settings.binding.ivGroupNotificationSwitch));
        SettingScreen reopened = (SettingScreen) openFromDrawer(main, MainScreen.binding.drawerViews.appSettingLayout);
        assertEquals(R.drawable.ic_switch_off, imageOf(reopened.binding.ivGroupNotificationSwitch));
        assertEquals(R.drawable.ic_switch_on, imageOf(reopened.binding.ivProfilePhotoSwitch));
        // The group-notification choice is stored under "showSMSnotiinGroup" as 0 once switched
        // off.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("showSMSnotiinGroup", 1));

        // Drains the starts made so far, so the next read returns the share intent.
        startedScreens(reopened);
        reopened.findViewById(R.id.rl_share).performClick();
        Intent share = shadowOf(reopened).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT; its text ends with the
        // package's store id.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));
        reopened.findViewById(R.id.rl_rate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(reopened).getNextStartedActivity().getDataString());
        reopened.findViewById(R.id.rl_privacy).performClick();
        // Nothing can open the privacy link in this test setup, so no activity is recorded and a
        // toast says no browser was found.
        assertNull(shadowOf(reopened).getNextStartedActivity());
        assertEquals(reopened.getString(R.string.toast_no_browser_found), ShadowToast.getTextOfLatestToast());
    }

    // ---- Language ----

    @Test
    public void languageChosenFromSettingsIsStoredAppliedAndShown() throws Exception {
        MainScreen main = startAtMainScreen();
        SettingScreen settings = (SettingScreen) openFromDrawer(main, MainScreen.binding.drawerViews.appSettingLayout);
        settings.findViewById(R.id.rl_language).performClick();
        LanguageScreen language = (LanguageScreen) AppLauncher.start(shadowOf(settings).getNextStartedActivity());
        // The back icon is visible when the language screen is opened from settings.
        assertEquals(View.VISIBLE, language.findViewById(R.id.ic_back).getVisibility());
        assertEquals(List.of("English"), markedLanguages(language));

        TestSupport.clickRow(language.findViewById(R.id.languageRecyclerView), "Spanish");
        assertEquals(List.of("Spanish"), markedLanguages(language));
        language.findViewById(R.id.lan_done).performClick();
        idle();

        Intent next = shadowOf(language).getNextStartedActivity();
        assertEquals(MainScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(language.isFinishing());
        // The choice is stored as the language code, "es".
        assertEquals("es", PreferenceManager.getDefaultSharedPreferences(app).getString("DEFAULT_LANGUAGES", null));
        Activity restarted = AppLauncher.start(next);
        // Starting the MainScreen that the language screen asked for shows the resources now use
        // Spanish.
        assertEquals("es", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        SettingScreen shown = (SettingScreen) openFromDrawer((MainScreen) restarted, MainScreen.binding.drawerViews.appSettingLayout);
        // The settings row shows the stored language by name.
        assertEquals("Spanish", shown.binding.tvLanguage.getText().toString());
    }

    @Test
    public void backFromTheLanguageScreenOfSettingsKeepsTheLanguage() throws Exception {
        MainScreen main = startAtMainScreen();
        SettingScreen settings = (SettingScreen) openFromDrawer(main, MainScreen.binding.drawerViews.appSettingLayout);
        settings.findViewById(R.id.rl_language).performClick();
        LanguageScreen language = (LanguageScreen) AppLauncher.start(shadowOf(settings).getNextStartedActivity());

        TestSupport.clickRow(language.findViewById(R.id.languageRecyclerView), "German");
        // Back drops the German choice: nothing is started and the stored "en" stays.
        language.findViewById(R.id.ic_back).performClick();

        assertTrue(language.isFinishing());
        assertTrue(startedScreens(language).isEmpty());
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(app).getString("DEFAULT_LANGUAGES", null));
    }

    @Test
    public void backOnTheFirstRunLanguageScreenKeepsEnglishAndGoesOn() throws Exception {
        // With no setup, the launcher intent leads to the first-run language screen.
        Activity language = AppLauncher.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        // On first run, back accepts English and goes on to the permission screen. It stores "en",
        // the name English and FIRST as false.
        language.onBackPressed();

        assertTrue(language.isFinishing());
        assertEquals(List.of(PermissionSetDefaultScreen.class.getName()), startedScreens(language));
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(app).getString("DEFAULT_LANGUAGES", null));
        assertEquals("English", PreferenceManager.getDefaultSharedPreferences(app).getString("LANGUAGES_Name", null));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("FIRST", true));
    }

    // ---- Default SMS app ----

    @Test
    public void newUserGivesPhoneStateDrawingOverAppsAndTheRoleAndReachesTheMainScreen() throws Exception {
        // A fresh setup for this test only: one contact, Alice, and one SMS from her, so the main
        // screen reached at the end has a row to show.
        SmsTestProviders.register(Collections.singletonMap("+15550001", "Alice"));
        SmsTestProviders.insertSms(app, "+15550001", "See you at noon", 1_700_000_000_000L, Telephony.Sms.MESSAGE_TYPE_INBOX);
        // The SMS role must be available for the role request to be made.
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        // Drawing over apps starts refused, so the overlay step is shown.
        ShadowSettings.setCanDrawOverlays(false);
        Activity language = AppLauncher.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        language.findViewById(R.id.lan_done).performClick();
        // Built with a controller rather than AppLauncher.start, so the screen can be paused,
        // stopped, restarted and resumed around the role answer below.
        ActivityController<PermissionSetDefaultScreen> permission =
                Robolectric.buildActivity(PermissionSetDefaultScreen.class, shadowOf(language).getNextStartedActivity()).setup();
        idle();
        PermissionSetDefaultScreen screen = permission.get();
        TextView button = screen.findViewById(R.id.tv_set_defaault_btn);
        // The button label follows the step: "Allow" for phone state, "Allow overlay" for drawing
        // over apps, then "Set as default" for the role.
        assertEquals("Allow", button.getText().toString());

        button.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG), List.of(asked.requestedPermissions));
        // Throws away one start for result queued by the first click, so the overlay read below
        // finds its own intent.
        shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals("Allow overlay", button.getText().toString());

        button.performClick();
        ShadowActivity.IntentForResult overlay = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // receiveResult delivers the overlay screen's answer to the activity, as returning from
        // system settings would.
        shadowOf(screen).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("Set as default", button.getText().toString());

        button.performClick();
        ShadowActivity.IntentForResult role = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, role.intent.getAction());
        // A cancelled role request keeps the screen open and shows the set-as-default text.
        shadowOf(screen).receiveResult(role.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(screen.isFinishing());
        assertTrue(AppLauncher.shownTexts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.set_the_default_text)));

        button.performClick();
        role = shadowOf(screen).getNextStartedActivityForResult();
        // Mimics leaving for the role dialog and coming back. The screen is stopped, the app is
        // given the role and the SMS and contacts permissions, then the screen is restarted, the
        // OK result delivered and the screen resumed.
        permission.pause().stop();
        AppLauncher.holdSmsRole(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS);
        permission.restart();
        shadowOf(screen).receiveResult(role.intent, Activity.RESULT_OK, null);
        permission.resume();
        idle();
        // Once the app holds the role, the screen finishes and starts MainScreen, whose list shows
        // Alice's thread.
        assertTrue(screen.isFinishing());
        Activity main = AppLauncher.start(startedScreen(screen, MainScreen.class));
        assertTrue(AppLauncher.shownTexts(main.getWindow().getDecorView()).contains("Alice"));
    }

    @Test
    public void phoneStateRefusedKeepsThePermissionScreenAtItsFirstStep() throws Exception {
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        ShadowSettings.setCanDrawOverlays(false);
        Activity language = AppLauncher.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        language.findViewById(R.id.lan_done).performClick();
        PermissionSetDefaultScreen screen = (PermissionSetDefaultScreen) AppLauncher.start(shadowOf(language).getNextStartedActivity());
        TextView button = screen.findViewById(R.id.tv_set_defaault_btn);

        button.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The empty loop drains every start for result the click queued, so the null check below
        // sees only starts made after the refusal.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
        }
        // Both phone state and call log are refused.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();

        // After the refusal the button stays at its first step, and no overlay or role request is
        // started.
        assertEquals("Allow", button.getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertFalse(screen.isFinishing());
    }

    // ---- helpers ----

    /**
     * A new user's first run: the launcher, English on the language screen, the permission
     * screen finding the app made the default SMS app, then the main screen listing the threads
     * (AppLauncher's two, and one for each address and body pair given).
     */
    private MainScreen startAtMainScreen(String... moreSms) throws Exception {
        // Seeds the threads and grants permissions before anything starts, so the screens find
        // data and rights when they load.
        AppLauncher.putThreadsAndGrantPermissions(app);
        // Registers the block-list provider that the blocked screen and the block action read and
        // write.
        BlockedNumbersTestProvider.register();
        // The extra arguments are read as address and body pairs; an odd count makes moreSms[i +
        // 1] throw.
        for (int i = 0; i < moreSms.length; i += 2) {
            // Dates step from one base by i, which grows by 2, so each added pair is 2 ms newer
            // than the one before.
            SmsTestProviders.insertSms(app, moreSms[i], moreSms[i + 1], 1_700_000_200_000L + i, Telephony.Sms.MESSAGE_TYPE_INBOX);
        }
        // The role is held before the first run is walked, so the permission screen goes straight
        // on to the main screen.
        AppLauncher.holdSmsRole(app);
        Activity permission = AppLauncher.pastLanguageScreen(app);
        Intent next = shadowOf(permission).getNextStartedActivity();
        assertEquals(MainScreen.class.getName(), next.getComponent().getClassName());
        // Kept in mainController so tests can pause and resume the main screen after changing
        // settings.
        mainController = Robolectric.buildActivity(MainScreen.class, next).setup();
        // Runs main-looper tasks due within ten seconds, so delayed loading on the main screen
        // finishes before rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestSupport.idle();
        return mainController.get();
    }

    /** From the main screen's drawer: settings, swipe actions, the left swipe set to the option. */
    private void chooseLeftSwipe(MainScreen screen, int option) throws Exception {
        SettingScreen settings = (SettingScreen) openFromDrawer(screen, MainScreen.binding.drawerViews.appSettingLayout);
        settings.findViewById(R.id.rl_swipe_action).performClick();
        Activity swipe = AppLauncher.start(shadowOf(settings).getNextStartedActivity());
        swipe.findViewById(R.id.rl_left).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        dialog.findViewById(R.id.tv_set).performClick();
        // The main screen takes up the new swipe choice only once it is paused and resumed.
        mainController.pause().resume();
        idle();
    }

    /** The app's screens the activity has started, taken off its record. */
    private static List<String> startedScreens(Activity activity) {
        List<String> screens = new ArrayList<>();
        Intent intent;
        // Each read removes the intent from the record, so a second call returns only starts made
        // since.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // Intents with no component, such as the share chooser or settings actions, are
            // skipped.
            if (intent.getComponent() != null) {
                screens.add(intent.getComponent().getClassName());
            }
        }
        return screens;
    }

    /** The app's screen of that class the activity started last, skipping other starts. */
    private static Intent startedScreen(Activity activity, Class<?> type) {
        Intent found = null;
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // Only the last match is kept, and every other start is consumed along the way.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                found = intent;
            }
        }
        // Fails the test with the class's simple name when no such start was found.
        assertNotNull(type.getSimpleName() + " not started", found);
        return found;
    }

    /** Opens the theme dialog of the settings, picks the option and presses its button. */
    private static void chooseTheme(SettingScreen settings, int option) {
        settings.findViewById(R.id.rl_theme).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        // The allow button applies the picked theme; closing with the close icon does not.
        dialog.findViewById(R.id.allow).performClick();
        idle();
    }

    /** The background colour of the screen's theme. */
    private static int background(Activity screen) {
        TypedValue value = new TypedValue();
        // Resolving references leaves the final colour value in data for the defaultBgColor
        // attribute.
        screen.getTheme().resolveAttribute(R.attr.defaultBgColor, value, true);
        return value.data;
    }

    private static int imageOf(ImageView view) {
        // Compares drawables by the resource id the shadow recorded, which works only for
        // drawables created from a resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The languages the language screen shows marked. */
    private static List<String> markedLanguages(LanguageScreen screen) {
        RecyclerView list = screen.findViewById(R.id.languageRecyclerView);
        // Lays the list out first so rows exist; only rows currently attached are read, so marked
        // languages off screen are not seen.
        TestSupport.layout(list);
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (imageOf(row.findViewById(R.id.selectedImage)) == R.drawable.l_ic_select_radio) {
                marked.add(((TextView) row.findViewById(R.id.languageName)).getText().toString());
            }
        }
        return marked;
    }

    /** The id of the newest SMS of the address. */
    private String threadNewest(String address) {
        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{Telephony.Sms._ID},
                Telephony.Sms.ADDRESS + " = ?", new String[]{address}, "date DESC")) {
            cursor.moveToFirst();
            // With no SMS for the address the cursor is empty, and reading from it fails.
            return cursor.getString(0);
        }
    }

    /** The numbers on the phone's block list. */
    private List<String> blockedNumbers() {
        List<String> numbers = new ArrayList<>();
        // Reads each entry's original number column, as it was entered.
        try (Cursor cursor = app.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                new String[]{BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER}, null, null, null)) {
            while (cursor.moveToNext()) {
                numbers.add(cursor.getString(0));
            }
        }
        return numbers;
    }

    /**
     * Thread id of the first SMS row from the address, used to check which thread a chat opened
     * in.
     */
    private String threadOf(String address) {
        // No sort order is given, so the id comes from whichever row the provider returns first.
        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{Telephony.Sms.THREAD_ID},
                Telephony.Sms.ADDRESS + " = ?", new String[]{address}, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** Opens the drawer of the main screen and taps the item; returns the screen it opens. */
    private static Activity openFromDrawer(MainScreen main, View item) throws Exception {
        // The home menu opens the drawer, and idling lets it open before the item is tapped.
        MainScreen.binding.menuHome.performClick();
        idle();
        item.performClick();
        // Builds and starts the activity the drawer item asked for.
        return AppLauncher.start(shadowOf(main).getNextStartedActivity());
    }

    private static List<String> mainRows() {
        // Texts of the main screen's rows; the list is read through the static binding, so it
        // reflects the latest main screen.
        return TestSupport.rowTexts(MainScreen.binding.recyclerView);
    }

    /** The texts without the dates the rows show. */
    private static List<String> withoutDates(List<String> texts) {
        List<String> kept = new ArrayList<>();
        for (String text : texts) {
            // Drops texts made only of digits, slashes, colons, dots and spaces, such as "10:30"
            // or "1/2"; a body written only in those characters would be dropped too.
            if (!text.matches("[0-9/:. ]+")) {
                kept.add(text);
            }
        }
        return kept;
    }

    /** The bodies of the messages in the phone's SMS store. */
    private List<String> smsBodies() {
        List<String> bodies = new ArrayList<>();
        // Sorted by date, oldest first.
        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{Telephony.Sms.BODY}, null, null, "date")) {
            while (cursor.moveToNext()) {
                bodies.add(cursor.getString(0));
            }
        }
        return bodies;
    }

    /** Swipes the row showing the text across the list, to the right or left, as a finger would. */
    private static void swipe(RecyclerView list, String text, boolean right) {
        View row = TestSupport.row(list, text);
        // The touch runs along the vertical middle of the row, starting from the middle of the
        // list.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() / 2f;
        // The finger moves a twentieth of the list width per step. On a 1080-pixel list that is 54
        // pixels, so nine steps travel 486 pixels, from the middle to about 95% of the width.
        float step = (right ? 1 : -1) * list.getWidth() / 20f;
        // All events share one down time, with moves 10 ms apart and the lift at 100 ms, so the
        // gesture is read as one continuous swipe.
        long down = SystemClock.uptimeMillis();
        touch(list, down, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 9; i++) {
            touch(list, down, down + i * 10L, MotionEvent.ACTION_MOVE, x + i * step, y);
        }
        touch(list, down, down + 100L, MotionEvent.ACTION_UP, x + 9 * step, y);
        // Runs two seconds of main-looper time so the swipe animation and the action it triggers
        // complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void touch(View view, long down, long time, int action, float x, float y) {
        // A single-pointer event with no meta keys, recycled after dispatch as MotionEvent.obtain
        // expects.
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }}
