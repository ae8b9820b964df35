/*
 * Tests the chat screen from launch, as a new user reaches it. openThread builds the same world
 * each time: the SMS and blocked-number providers, four SMS across two numbers, the SIMs, the
 * permissions and the SMS role. It then walks past the language and permission screens to
 * MainScreen, taps a thread and returns the ChatScreen. Tests click views, call idle() so queued
 * work runs, and then read the results from ShadowSmsManager, ShadowToast, ShadowDialog, the SMS
 * provider, the alarm manager and the MsgDB DAO. resetAppState runs both before and after each
 * test, so no test inherits another's state.
 */
package com.galvimex.textmessages;

import static com.galvimex.textmessages.TestSupport.idle;
import static com.galvimex.textmessages.TestSupport.resetAppState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvimex.textmessages.db.MsgDB;
import com.galvimex.textmessages.model.ScheduledMsg;
import com.galvimex.textmessages.screens.BlockedScreen;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.DetailScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.ScheduledScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;
import com.galvimex.textmessages.screens.StarredScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat's jobs, from the app's start as a new user reaches them: a thread read, a message sent
 * on the SIM or on the one chosen of two, the actions on selected messages, a message scheduled,
 * starred messages opened from the starred list, and the number blocked.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static final String ALICE = "+15550001234";
    private static final String STRANGER = "+15550002345";
    /**
     * The time of the first message, in milliseconds since the epoch.
     */
    private static final long NOON = 1_700_000_000_000L;
    /**
     * 2 × 24 × 3,600,000 = 172,800,000 ms, which puts the last message two calendar days after the
     * first.
     */
    private static final long TWO_DAYS = 2 * 24 * 3_600_000L;

    private Application app;
    /**
     * openThread sets this field; tests that go back to the main screen read the screens it starts
     * from its shadow's queue.
     */
    private MainScreen main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AsyncTasks run where they are started, so a load is done when execute returns.
        resetAppState();
    }

    @After
    public void tearDown() {
        resetAppState();
    }

    // ---- Reading a thread ----

    @Test
    public void openedThreadShowsItsMessagesInOrderReceivedAndSentApartWithDates() throws Exception {
        ChatScreen chat = openThread(1, "Alice");

        assertEquals("Alice", chat.binding.nameText.getText().toString());
        assertEquals(ALICE, chat.binding.numberText.getText().toString());
        assertEquals(View.VISIBLE, chat.binding.numberText.getVisibility());
        RecyclerView list = chat.binding.chatRecycler;
        // openThread inserts "Running late" first, so this order shows that the thread is sorted
        // by date and not by insertion.
        assertEquals(List.of("See you at noon", "I'm here", "Running late"), bodies(list));
        View received = TestSupport.row(list, "See you at noon");
        View sent = TestSupport.row(list, "I'm here");
        View later = TestSupport.row(list, "Running late");
        // Received bubbles sit at the start of the row and sent ones at the end, as read from
        // their LinearLayout gravity.
        assertEquals(Gravity.START, bubbleGravity(received));
        assertEquals(Gravity.END, bubbleGravity(sent));
        // A day heads the first message and the one two days on; the reply a minute later has none.
        assertEquals(day(NOON), text(received, R.id.tvTimeHead));
        assertEquals(View.GONE, sent.findViewById(R.id.tvTimeHead).getVisibility());
        assertEquals(day(NOON + TWO_DAYS), text(later, R.id.tvTimeHead));
        assertEquals(time(NOON), text(received, R.id.tvEachtime));
        // The reply comes NOON + 50,000 ms, that is 50 seconds later on the same day, so it shows
        // a time but no day heading.
        assertEquals(time(NOON + 50_000L), text(sent, R.id.tvEachtime));
    }

    @Test
    public void threadOfANumberWithNoContactIsTitledWithTheNumber() throws Exception {
        ChatScreen chat = openThread(1, STRANGER);

        // STRANGER has no entry in the contact map, so the title falls back to the number, and the
        // number line is hidden so that it does not repeat it.
        assertEquals(STRANGER, chat.binding.nameText.getText().toString());
        assertEquals(View.GONE, chat.binding.numberText.getVisibility());
        assertEquals(List.of("Who is this?"), bodies(chat.binding.chatRecycler));
        // A full phone number can be replied to, so the send bar shows, unlike the short-code
        // thread below.
        assertEquals(View.VISIBLE, chat.binding.sendLayout.getVisibility());
    }

    @Test
    public void bannerUnderTheNoReplyBarOfAShortCodeStopsItsShimmerWhenNoAdFills() throws Exception {
        // The extra pair adds an SMS from the short code 4411; with no contact, its row is titled
        // by the number itself.
        ChatScreen chat = openThread(1, "4411", "4411", "Your code is 4411");

        assertEquals(View.VISIBLE, chat.binding.blockedLayout.getVisibility());
        assertEquals(View.VISIBLE, chat.adView.getVisibility());
        // The reply area gives way to the blocked bar, and the banner below it stays visible with
        // its shimmer stopped.
        assertFalse(chat.bannerShimmer.isShimmerStarted());
    }

    // ---- Sending ----

    @Test
    public void typedMessageGoesOutThroughSmsManagerAndShowsInTheThread() throws Exception {
        ChatScreen chat = openThread(1, "Alice");
        // imageOf compares drawables by the resource they came from; the send icon changes once
        // the field holds text.
        assertEquals(R.drawable.ic_unseleted_send, imageOf(chat.binding.sendButton));

        chat.binding.etMessage.setText("On my way");
        assertEquals(R.drawable.ic_seleted_send, imageOf(chat.binding.sendButton));
        chat.binding.sendButton.performClick();
        idle();

        // Subscription 1 is the only SIM that openThread builds here, since ids start at 1.
        ShadowSmsManager.TextMultipartParams sms = sentOn(chat, 1);
        assertEquals(ALICE, sms.getDestinationAddress());
        assertEquals(List.of("On my way"), sms.getParts());
        // After sending, the field is cleared and the message is appended as the last row, aligned
        // to the end.
        assertEquals("", chat.binding.etMessage.getText().toString());
        List<String> bodies = bodies(chat.binding.chatRecycler);
        assertEquals("On my way", bodies.get(bodies.size() - 1));
        assertEquals(Gravity.END, bubbleGravity(TestSupport.row(chat.binding.chatRecycler, "On my way")));

        // Firing the sent PendingIntent with RESULT_OK plays the radio's report back to the chat,
        // which then marks the message sent and the send finished.
        sms.getSentIntents().get(0).send(app, Activity.RESULT_OK, null);
        idle();
        assertTrue(chat.messageSent);
        assertTrue(chat.sendFinished);
    }

    @Test
    public void sendWithAnEmptyOrBlankFieldSendsNothing() throws Exception {
        ChatScreen chat = openThread(1, "Alice");

        chat.binding.sendButton.performClick();
        idle();
        assertEquals(app.getString(R.string.msg_cannot_empty), ShadowToast.getTextOfLatestToast());
        // A field of three spaces must also be refused, so the emptiness check looks past
        // whitespace.
        chat.binding.etMessage.setText("   ");
        // The toasts are reset so that the assert below cannot pass on the first refusal's toast.
        ShadowToast.reset();
        chat.binding.sendButton.performClick();
        idle();

        assertEquals(app.getString(R.string.msg_cannot_empty), ShadowToast.getTextOfLatestToast());
        // Neither attempt reached SmsManager, and the thread still has only its three messages.
        assertNull(sentOn(chat, 1));
        assertEquals(3, bodies(chat.binding.chatRecycler).size());
    }

    @Test
    public void failedSendIsReportedOnce() throws Exception {
        ChatScreen chat = openThread(1, "Alice");
        chat.binding.etMessage.setText("On my way");
        chat.binding.sendButton.performClick();
        idle();
        // Only toasts shown after this point are counted below.
        ShadowToast.reset();

        sentOn(chat, 1).getSentIntents().get(0).send(app, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
        idle();
        assertEquals(app.getString(R.string.fail_to_send_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(chat.messageSent);
        // A second failure report for the same send must not toast again, so the count stays at 1.
        sentOn(chat, 1).getSentIntents().get(0).send(app, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
        idle();

        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void withTwoSimsTheSimChosenInTheDialogSendsTheMessage() throws Exception {
        // With two SIMs the subscriptions are ids 1 and 2, named SIM A and SIM B, with the numbers
        // +15559990001 and +15559990002.
        ChatScreen chat = openThread(2, "Alice");
        assertEquals(View.VISIBLE, chat.binding.simIcon.getVisibility());
        chat.binding.etMessage.setText("On my way");

        chat.binding.sendButton.performClick();
        idle();
        Dialog choice = ShadowDialog.getLatestDialog();
        List<String> texts = AppLauncher.shownTexts(choice.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("SIM A   +15559990001"));
        assertTrue(texts.toString(), texts.contains("SIM B   +15559990002"));
        // Nothing goes out until a SIM is picked in the dialog.
        assertNull(sentOn(chat, 1));
        // sim2 chooses subscription 2; the message must leave on it alone, the dialog must close
        // and the SIM icon must switch to the second SIM.
        choice.findViewById(R.id.sim2).performClick();
        idle();

        assertEquals(List.of("On my way"), sentOn(chat, 2).getParts());
        assertNull(sentOn(chat, 1));
        assertFalse(choice.isShowing());
        assertEquals(R.drawable.ic_sim_2, imageOf(chat.binding.simIcon));
    }

    // ---- Actions on selected messages ----

    @Test
    public void copyPutsTheSelectedMessageOnTheClipboard() throws Exception {
        ChatScreen chat = openThread(1, "Alice");

        // A long press starts selection with that one message selected, which shows the toolbar
        // and a count of 1.
        TestSupport.longClickRow(chat.binding.chatRecycler, "I'm here");
        assertEquals(View.VISIBLE, chat.binding.selectionToolbar.getVisibility());
        assertEquals("1", chat.binding.selectedCountText.getText().toString());
        chat.findViewById(R.id.iv_copy).performClick();
        idle();

        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("I'm here", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copy_to_clipboard), ShadowToast.getTextOfLatestToast());
        // After the copy the selection ends and the toolbar is hidden.
        assertEquals(View.GONE, chat.binding.selectionToolbar.getVisibility());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheMessageFromThePhone() throws Exception {
        ChatScreen chat = openThread(1, "Alice");

        TestSupport.longClickRow(chat.binding.chatRecycler, "I'm here");
        chat.findViewById(R.id.iv_delete).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The message stays in the provider while the dialog is open; only allow removes it from
        // both the provider and the list.
        assertEquals(1, smsWithBody("I'm here"));
        confirm.findViewById(R.id.allow).performClick();
        idle();

        assertEquals(0, smsWithBody("I'm here"));
        assertEquals(List.of("See you at noon", "Running late"), bodies(chat.binding.chatRecycler));
        assertEquals(app.getString(R.string.delete_sucessful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMessageThatMovesUpIntoADraftsCollapsedRowShows() throws Exception {
        ChatScreen chat = openThread(1, "Alice");
        // The draft is dated 10 seconds after noon, between the first message and the reply.
        SmsTestProviders.insertSms(app, ALICE, "Unsent draft", NOON + 10_000L, Telephony.Sms.MESSAGE_TYPE_DRAFT);
        // Going back and tapping Alice again starts a fresh ChatScreen, which loads the thread
        // with the draft in it.
        chat.onBackPressed();
        TestSupport.clickRow(MainScreen.binding.recyclerView, "Alice");
        chat = (ChatScreen) AppLauncher.start(shadowOf(main).getNextStartedActivity());

        TestSupport.longClickRow(chat.binding.chatRecycler, "See you at noon");
        chat.findViewById(R.id.iv_delete).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.allow).performClick();
        idle();

        // After the first message is deleted, the reply moves up one place into the draft's
        // position and must still have a height, so it shows.
        assertTrue(TestSupport.row(chat.binding.chatRecycler, "I'm here").getHeight() > 0);
    }

    @Test
    public void starAndUnstarChangeTheStarredMessagesInMsgDb() throws Exception {
        ChatScreen chat = openThread(1, "Alice");
        // Row 0 is the noon message; its SMS id is the key under which MsgDB records the star.
        long id = chat.messageList.get(0).getMessageId();
        MessageDao dao = MsgDB.getInstance(app).getMessageDao();

        TestSupport.longClickRow(chat.binding.chatRecycler, "See you at noon");
        chat.findViewById(R.id.iv_star).performClick();
        idle();
        assertEquals(Boolean.TRUE, dao.isMessageStarred(id));
        assertNotNull(dao.findStarredByMessageId(String.valueOf(id)));
        // A starred message shows iv_fav; unstarring below makes it INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, TestSupport.row(chat.binding.chatRecycler, "See you at noon").findViewById(R.id.iv_fav).getVisibility());
        assertEquals(app.getString(R.string.starred_add), ShadowToast.getTextOfLatestToast());

        // The same message is selected again and star is pressed a second time, which takes the
        // star off.
        TestSupport.longClickRow(chat.binding.chatRecycler, "See you at noon");
        chat.findViewById(R.id.iv_star).performClick();
        idle();

        assertEquals(Boolean.FALSE, dao.isMessageStarred(id));
        assertEquals(View.INVISIBLE, TestSupport.row(chat.binding.chatRecycler, "See you at noon").findViewById(R.id.iv_fav).getVisibility());
        assertEquals(app.getString(R.string.starred_remove), ShadowToast.getTextOfLatestToast());
    }

    // ---- Scheduling ----

    @Test
    public void scheduledMessageIsListedAndGoesOutWhenItsAlarmRings() throws Exception {
        ChatScreen chat = openThread(1, "Alice");
        // The message is set for two days from now at 09:30.
        MessageDao dao = scheduleFromTheChat(chat, "Happy birthday");

        ScheduledMsg stored = scheduled(dao).get(0);
        assertEquals(ALICE, stored.getPhonenumber());
        assertEquals("Happy birthday", stored.getMessage());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(stored.getTime());
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_YEAR, 2);
        // Both calendars count from now, so their days of the year agree across a month or year
        // end.
        assertEquals(when.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // Scheduling sends nothing now; the message waits for its alarm.
        assertNull(sentOn(chat, 1));
        assertEquals(app.getString(R.string.message_scheduled), ShadowToast.getTextOfLatestToast());

        chat.onBackPressed();
        // The drawer's scheduled entry starts ScheduledScreen from the main screen.
        MainScreen.binding.drawerViews.scheduledLayout.performClick();
        Activity list = AppLauncher.start(shadowOf(main).getNextStartedActivity());
        assertTrue(list instanceof ScheduledScreen);
        List<String> texts = AppLauncher.shownTexts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Happy birthday"));
        assertTrue(texts.toString(), texts.contains("Alice"));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The alarm is set for exactly the stored time, and firing its PendingIntent makes the app
        // send the message.
        assertEquals((long) stored.getTime(), alarm.getTriggerAtMs());
        alarm.operation.send();
        // The row leaving ScheduledMsg marks the send as done.
        TestSupport.idleUntil(() -> scheduled(dao).isEmpty());
        // The alarm's send runs without the chat, so the application's SmsManager for SIM 1 is the
        // one read.
        assertEquals(List.of("Happy birthday"), sentOn(app, 1).getParts());
        assertEquals(ALICE, sentOn(app, 1).getDestinationAddress());
        // The sent message is also written to the provider's sent box, once.
        assertEquals(1, sentWithBody("Happy birthday"));
    }

    @Test
    public void scheduledMessageRemovedOnTheScheduledScreenLosesItsAlarm() throws Exception {
        ChatScreen chat = openThread(1, "Alice");
        MessageDao dao = scheduleFromTheChat(chat, "Happy birthday");
        chat.onBackPressed();
        MainScreen.binding.drawerViews.scheduledLayout.performClick();
        ScheduledScreen list = (ScheduledScreen) AppLauncher.start(shadowOf(main).getNextStartedActivity());

        // iv_edit turns on edit mode, and tapping the row's rlt_selection removes that message;
        // both its row and its alarm must go.
        list.findViewById(R.id.iv_edit).performClick();
        TestSupport.row(list.binding.recyclerView, "Happy birthday").findViewById(R.id.rlt_selection).performClick();
        idle();

        assertTrue(scheduled(dao).isEmpty());
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void aTimeAlreadyGoneIsRefusedAndNothingIsScheduled() throws Exception {
        ChatScreen chat = openThread(1, "Alice");
        chat.binding.etMessage.setText("Happy birthday");
        // Yesterday at 09:30 is gone whatever the hour the test runs at.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        // Picking a past time shows the select_future_time toast at once.
        Dialog options = pickDateAndTime(chat, yesterday, 9, 30);
        assertEquals(app.getString(R.string.select_future_time), ShadowToast.getTextOfLatestToast());
        options.findViewById(R.id.tv_set).performClick();
        idle();

        // Pressing Set with no valid choice asks for an option, and the dialog stays open with
        // nothing stored and no schedule bar shown.
        assertEquals(app.getString(R.string.select_option), ShadowToast.getTextOfLatestToast());
        assertTrue(options.isShowing());
        assertEquals(View.GONE, chat.binding.scheduleLayout.getVisibility());
        assertTrue(scheduled(MsgDB.getInstance(app).getMessageDao()).isEmpty());
    }

    @Test
    public void aPresetTappedAgainOrAfterAnotherKeepsItsOwnDay() throws Exception {
        ChatScreen chat = openThread(1, "Alice");
        chat.binding.etMessage.setText("Good morning");
        chat.findViewById(R.id.iv_schedule).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.opt_tomorrow).performClick();
        // Tomorrow and then today evening lands on today, so a preset replaces the earlier pick
        // instead of adding to it.
        options.findViewById(R.id.opt_today_evening).performClick();
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), chat.scheduleCalendar.get(Calendar.DAY_OF_YEAR));

        options.findViewById(R.id.opt_tomorrow).performClick();
        // Tomorrow tapped twice is still one day ahead, not two, at 8 o'clock.
        options.findViewById(R.id.opt_tomorrow).performClick();
        options.findViewById(R.id.tv_set).performClick();
        idle();
        // The secondary send button stores the schedule, and idleUntil waits for the row to
        // appear.
        chat.binding.sendButtonSecondary.performClick();
        MessageDao dao = MsgDB.getInstance(app).getMessageDao();
        TestSupport.idleUntil(() -> !scheduled(dao).isEmpty());

        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(scheduled(dao).get(0).getTime());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
    }

    // ---- Starred messages ----

    @Test
    public void starredMessageOpensFromTheStarredListAndIsUnstarredThere() throws Exception {
        ChatScreen chat = openThread(1, "Alice");
        TestSupport.longClickRow(chat.binding.chatRecycler, "See you at noon");
        chat.findViewById(R.id.iv_star).performClick();
        idle();
        chat.onBackPressed();

        MainScreen.binding.drawerViews.starredLayout.performClick();
        Intent toStarred = shadowOf(main).getNextStartedActivity();
        assertEquals(StarredScreen.class.getName(), toStarred.getComponent().getClassName());
        // The screen is built with an ActivityController so the test can pause and stop it while
        // the starred thread covers it, then restart and resume it afterwards, as Android would.
        ActivityController<StarredScreen> starred = Robolectric.buildActivity(StarredScreen.class, toStarred).setup();
        idle();
        RecyclerView starredList = starred.get().binding.recyclerView;
        assertTrue(TestSupport.rowTexts(starredList).contains("See you at noon"));
        TestSupport.clickRow(starredList, "See you at noon");
        starred.pause().stop();
        StarredChatScreen thread = (StarredChatScreen) AppLauncher.start(shadowOf(starred.get()).getNextStartedActivity());

        assertEquals("Alice", thread.binding.nameText.getText().toString());
        assertEquals(List.of("See you at noon", "I'm here", "Running late"), bodies(thread.binding.recyclerView));
        TestSupport.longClickRow(thread.binding.recyclerView, "See you at noon");
        assertEquals(View.VISIBLE, thread.binding.selectionToolbar.getVisibility());
        assertEquals("1", thread.binding.selectedCountText.getText().toString());
        thread.findViewById(R.id.iv_star).performClick();
        idle();
        // Unstarring from the starred thread clears the flag on the same message id that the chat
        // starred.
        assertEquals(Boolean.FALSE, MsgDB.getInstance(app).getMessageDao().isMessageStarred(chat.messageList.get(0).getMessageId()));
        thread.onBackPressed();
        // The restart and resume make the starred list read the DAO again, so it comes back empty
        // and shows the empty layout.
        starred.restart().resume();
        idle();

        assertEquals(0, starredList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, starred.get().binding.emptyLayout.getVisibility());
    }

    // ---- Blocking ----

    @Test
    public void numberBlockedFromTheChatLeavesTheMainListForTheBlockedList() throws Exception {
        ChatScreen chat = openThread(1, "Alice");
        // The chat refreshes the lists on a thread of its own; an exception there ends the app.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // The default handler is swapped so that exceptions on the chat's own thread are collected
        // rather than ending the run, and finally restores it for later tests.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            blockFromChat(chat);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // An empty list means no thread threw while the block ran.
        assertEquals(List.of(), crashes);
    }

    private void blockFromChat(ChatScreen chat) throws Exception {
        chat.findViewById(R.id.iv_info).performClick();
        // iv_info starts DetailScreen for a result, and its intent is kept so the result can be
        // delivered back.
        ShadowActivity.IntentForResult details = shadowOf(chat).getNextStartedActivityForResult();
        DetailScreen detail = (DetailScreen) AppLauncher.start(details.intent);
        detail.findViewById(R.id.rl_block).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.allow).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        detail.finish();
        // The chat receives the detail screen's result as Android would after that screen
        // finishes, and marks itself blocked.
        shadowOf(chat).receiveResult(details.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        idle();
        assertTrue(chat.isBlocked);
        chat.onBackPressed();
        // The main list refreshes later, so the test waits for Alice to drop out; the stranger's
        // thread stays listed.
        TestSupport.idleUntil(() -> !TestSupport.rowTexts(MainScreen.binding.recyclerView).contains("Alice"));
        assertTrue(TestSupport.rowTexts(MainScreen.binding.recyclerView).contains(STRANGER));

        MainScreen.binding.drawerViews.blockLayout.performClick();
        Activity blocked = AppLauncher.start(shadowOf(main).getNextStartedActivity());
        assertTrue(blocked instanceof BlockedScreen);
        RecyclerView blockedList = ((BlockedScreen) blocked).binding.recyclerView;
        // The blocked list loads after the screen starts, so the test waits for its first row.
        TestSupport.idleUntil(() -> blockedList.getAdapter().getItemCount() > 0);
        List<String> rows = TestSupport.rowTexts(blockedList);
        assertEquals(1, blockedList.getAdapter().getItemCount());
        assertTrue(rows.toString(), rows.contains("Alice"));
        // The blocked row shows the contact's name and the thread's latest message by date.
        assertTrue(rows.toString(), rows.contains("Running late"));
    }

    // ---- helpers ----

    /**
     * Starts the app from the launcher as a new user with SIM cards, the default SMS role and the
     * permissions, walks the first run to the main screen, and taps the thread shown under title.
     */
    private ChatScreen openThread(int sims, String title, String... moreSms) throws Exception {
        SmsTestProviders.register(Collections.singletonMap(ALICE, "Alice"));
        // Blocking from the chat writes to this provider, so it is registered in every test.
        BlockedNumbersTestProvider.register();
        // The four SMS are inserted out of date order, and the sent reply sits between Alice's two
        // incoming messages.
        SmsTestProviders.insertSms(app, ALICE, "Running late", NOON + TWO_DAYS, Telephony.Sms.MESSAGE_TYPE_INBOX);
        SmsTestProviders.insertSms(app, ALICE, "See you at noon", NOON, Telephony.Sms.MESSAGE_TYPE_INBOX);
        SmsTestProviders.insertSms(app, ALICE, "I'm here", NOON + 50_000L, Telephony.Sms.MESSAGE_TYPE_SENT);
        SmsTestProviders.insertSms(app, STRANGER, "Who is this?", NOON + 100_000L, Telephony.Sms.MESSAGE_TYPE_INBOX);
        // moreSms is read in pairs of address and body, each dated NOON + 200,000 ms; an odd count
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < moreSms.length; i += 2) {
            SmsTestProviders.insertSms(app, moreSms[i], moreSms[i + 1], NOON + 200_000L, Telephony.Sms.MESSAGE_TYPE_INBOX);
        }
        AppLauncher.grantPermissions(app);
        SubscriptionInfo[] infos = new SubscriptionInfo[sims];
        for (int i = 0; i < sims; i++) {
            // SIM i gets id i + 1, slot i, the name SIM A, SIM B and so on, and a number ending in
            // i + 1; for example, i = 1 gives id 2, SIM B, +15559990002.
            infos[i] = ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(i + 1).setSimSlotIndex(i)
                    .setDisplayName("SIM " + (char) ('A' + i)).setNumber("+1555999000" + (i + 1)).buildSubscriptionInfo();
        }
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(infos);
        AppLauncher.holdSmsRole(app);

        // pastLanguageScreen returns the permission screen, and following what it starts leads to
        // MainScreen.
        Activity permission = AppLauncher.pastLanguageScreen(app);
        main = (MainScreen) AppLauncher.follow(shadowOf(permission).getNextStartedActivity());
        // title is the visible row text to tap: a contact's name, or the number when there is
        // none.
        TestSupport.clickRow(MainScreen.binding.recyclerView, title);
        return (ChatScreen) AppLauncher.start(shadowOf(main).getNextStartedActivity());
    }

    /** Schedules the text from the chat for two days on at 09:30, as a user does. */
    private MessageDao scheduleFromTheChat(ChatScreen chat, String text) {
        chat.binding.etMessage.setText(text);
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_YEAR, 2);
        // pickDateAndTime leaves the options dialog open, and tv_set then confirms the pick.
        Dialog options = pickDateAndTime(chat, when, 9, 30);
        options.findViewById(R.id.tv_set).performClick();
        idle();
        // The schedule bar must show the typed text, now copied into etScheduledMessage, before it
        // is sent.
        assertEquals(View.VISIBLE, chat.binding.scheduleLayout.getVisibility());
        assertEquals(text, chat.binding.etScheduledMessage.getText().toString());
        chat.binding.sendButtonSecondary.performClick();
        MessageDao dao = MsgDB.getInstance(app).getMessageDao();
        TestSupport.idleUntil(() -> !scheduled(dao).isEmpty());
        return dao;
    }

    /**
     * Opens the schedule options, picks a date and time in the pickers and returns the options
     * dialog, still open.
     */
    private static Dialog pickDateAndTime(ChatScreen chat, Calendar date, int hour, int minute) {
        // Each dialog opens from the one before it (options, then custom, then the date picker,
        // then the time picker), and each is read as the latest dialog after idle.
        chat.findViewById(R.id.iv_schedule).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.opt_custom).performClick();
        idle();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog takes zero-based months, as Calendar.MONTH gives them, so the values
        // are passed on unchanged.
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(hour, minute);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return options;
    }

    private static List<ScheduledMsg> scheduled(MessageDao dao) {
        List<ScheduledMsg> list = new ArrayList<>();
        // The DAO's Room database is queried directly; the column order matches the ScheduledMsg
        // constructor's arguments: phone, message, time and id.
        try (Cursor cursor = ((androidx.room.RoomDatabase) dao.database).query("SELECT phonenumber, message, time, generatecustomid FROM ScheduledMsg", null)) {
            while (cursor.moveToNext()) {
                list.add(new ScheduledMsg(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3)));
            }
        }
        return list;
    }

    /** The last message sent through the SIM's SmsManager, or null. */
    private static ShadowSmsManager.TextMultipartParams sentOn(Context screen, int subscriptionId) {
        // createForSubscriptionId gives that SIM's manager, whose shadow keeps only the last
        // multipart send, or null if there was none.
        return shadowOf(screen.getSystemService(SmsManager.class).createForSubscriptionId(subscriptionId)).getLastSentMultipartTextMessageParams();
    }

    private int sentWithBody(String body) {
        // The sent-box URI limits the count to SMS of the sent type with exactly this body.
        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.Sent.CONTENT_URI, null, "body = ?", new String[]{body}, null)) {
            return cursor.getCount();
        }
    }

    private int smsWithBody(String body) {
        // This counts matching messages across all boxes, so a deleted message counts 0.
        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, null, "body = ?", new String[]{body}, null)) {
            return cursor.getCount();
        }
    }

    /** The message bodies the thread shows, top to bottom. */
    private static List<String> bodies(RecyclerView list) {
        // Laying the list out first makes its rows child views; only rows attached as children are
        // read.
        TestSupport.layout(list);
        List<String> bodies = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            bodies.add(text(list.getChildAt(i), R.id.tvchat));
        }
        return bodies;
    }

    private static int bubbleGravity(View row) {
        // The bubble's LinearLayout gravity, START or END, tells received messages from sent ones.
        return ((LinearLayout.LayoutParams) row.findViewById(R.id.lnr_chatmain).getLayoutParams()).gravity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int imageOf(ImageView view) {
        // The shadow records the drawable resource id the view's image was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String day(long millis) {
        // The expected day heading: the weekday short name, a two-digit day, the month short name
        // and the year, in the default locale.
        return new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(new Date(millis));
    }

    private static String time(long millis) {
        // The expected time: a 12-hour clock with minutes and an AM or PM marker, in the default
        // locale.
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(millis));
    }
}
