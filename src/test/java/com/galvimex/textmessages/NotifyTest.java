/*
 * Drives the messaging app under Robolectric from outside, feeding it what Android or Firebase
 * would deliver: an SMS_RECEIVED broadcast built from hand-made PDUs, a notification action's
 * PendingIntent, a SIM_STATE_CHANGED broadcast, or a RemoteMessage. Each test then checks the SMS
 * provider rows, the shadow NotificationManager, the clipboard and the open screens. Before every
 * test, setUp registers test SMS and contact providers, resets app state and grants the
 * permissions and SMS role. tearDown resets the state again afterwards. Results that appear some
 * time after a broadcast are waited for with idleUntil rather than a single idle.
 */
package com.galvimex.textmessages;

import static com.galvimex.textmessages.TestSupport.clickable;
import static com.galvimex.textmessages.TestSupport.idle;
import static com.galvimex.textmessages.TestSupport.idleUntil;
import static com.galvimex.textmessages.TestSupport.resetAppState;
import static com.galvimex.textmessages.TestSupport.row;
import static com.galvimex.textmessages.TestSupport.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.app.role.RoleManager;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;

import com.galvimex.textmessages.model.MessageEach;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.SettingScreen;
import com.galvimex.textmessages.sms_fb.fb.FbMsgService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowTelephony;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What comes to the app from outside: an incoming SMS (stored, notified, shown on the open
 * screens), the notification's reply, mark-as-read and copy actions, a SIM change while a chat is
 * open, and a push message.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {
    /**
     * The one number given a contact name, "Alice", by setUp; the other numbers in these tests
     * have none, so their notifications are titled with the number itself.
     */
    private static final String ALICE = "+15550001";

    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Fetched once so that shadowOf(notifications) can list every notification the app posted
        // during the test.
        notifications = app.getSystemService(NotificationManager.class);
        // Registers the test SMS and contact providers with a single contact entry, which maps
        // ALICE to "Alice".
        SmsTestProviders.register(Collections.singletonMap(ALICE, "Alice"));
        resetAppState();
        // Every test starts as the default SMS app would, with the permissions granted and the SMS
        // role held.
        becomeDefaultSmsApp();
    }

    @After
    public void tearDown() {
        // Resets again so that whatever state this test left behind does not carry into the next
        // test.
        resetAppState();
    }

    // ---- Incoming SMS ----

    @Test
    public void incomingSmsAreStoredNotifiedAndListedOnTheOpenMainScreen() {
        // The main screen is already open before the SMS arrives, so the test checks that a list
        // on screen picks up new messages.
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        idle();

        receive(ALICE, "Lunch at one?");
        Notification shown = awaitNotification();

        List<ContentValues> inbox = rows(Telephony.Sms.Inbox.CONTENT_URI);
        assertEquals(1, inbox.size());
        assertEquals(ALICE, inbox.get(0).getAsString(Telephony.Sms.ADDRESS));
        assertEquals("Lunch at one?", inbox.get(0).getAsString(Telephony.Sms.BODY));
        // READ is 0 because no chat was open when the message arrived; the open-chat test below
        // gets "1" instead.
        assertEquals("0", inbox.get(0).getAsString(Telephony.Sms.READ));
        // The stored thread id must equal the one Telephony assigns to the number, so the message
        // groups with that number's other messages.
        assertEquals(String.valueOf(Telephony.Threads.getOrCreateThreadId(app, ALICE)), inbox.get(0).getAsString(Telephony.Sms.THREAD_ID));
        assertEquals("Alice", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Lunch at one?", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // An ordinary message has two actions, reply and mark as read, which other tests find by
        // title; the copy test shows a third action when the text holds a code.
        assertEquals(2, shown.actions.length);
        // MainScreen.binding is static, so it is read through the class rather than through the
        // instance main.
        idleUntil(() -> rowTexts(MainScreen.binding.recyclerView).contains("Lunch at one?"));

        // A second sender who has no contact; the list must then hold two threads, and the
        // progress bar must be hidden.
        receive("+15550009", "Parcel delivered");
        idleUntil(() -> rowTexts(MainScreen.binding.recyclerView).contains("Parcel delivered"));
        assertEquals(2, main.adapter.getItemCount());
        assertEquals(View.GONE, MainScreen.binding.progressBar.getVisibility());
    }

    @Test
    public void tappingANotificationOpensItsOwnSendersChat() throws Exception {
        receive(ALICE, "Lunch at one?");
        Notification alice = awaitNotification();
        receive("+15550009", "Parcel delivered");
        // Both notifications are up before Alice's intent is sent, so the test proves each
        // notification opens its own sender's chat rather than the latest one.
        idleUntil(() -> shadowOf(notifications).getAllNotifications().size() == 2);
        alice.contentIntent.send();

        // Robolectric records the activity start instead of running it, so the test builds the
        // ChatScreen from the recorded intent itself.
        Intent opened = shadowOf(app).getNextStartedActivity();
        ChatScreen chat = Robolectric.buildActivity(ChatScreen.class, opened).setup().get();
        idle();

        assertEquals("Alice", chat.binding.nameText.getText().toString());
        assertEquals(Collections.singletonList("Lunch at one?"), bodies(chat));
    }

    @Test
    public void smsForTheOpenChatShowsInItStoredReadWithoutANotification() {
        // The sent message gives ALICE a thread row on the main screen for openChat to click.
        SmsTestProviders.insertSms(app, ALICE, "Are you coming?", 1000, Telephony.Sms.MESSAGE_TYPE_SENT);
        ChatScreen chat = openChat("Are you coming?");

        // The message arrives while ALICE's chat is in the foreground.
        receive(ALICE, "On my way");
        idleUntil(() -> bodies(chat).contains("On my way"));

        assertEquals(Arrays.asList("Are you coming?", "On my way"), bodies(chat));
        // get(0) is the only inbox row, because the earlier message was stored in the sent box.
        assertEquals("1", rows(Telephony.Sms.Inbox.CONTENT_URI).get(0).getAsString(Telephony.Sms.READ));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void longSmsInSeveralPartsIsStoredAndNotifiedAsOneMessage() {
        // Two PDUs go in one broadcast, and the app must join them in order into one body and one
        // inbox row.
        receive("+15550002", "The meeting moved ", "to room 4 at ten.");
        Notification shown = awaitNotification();

        List<ContentValues> inbox = rows(Telephony.Sms.Inbox.CONTENT_URI);
        assertEquals(1, inbox.size());
        assertEquals("The meeting moved to room 4 at ten.", inbox.get(0).getAsString(Telephony.Sms.BODY));
        // No contact has the number, so the notification names the number.
        assertEquals("+15550002", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("The meeting moved to room 4 at ten.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void notificationTextSwitchedOffInSettingsHidesTheMessage() {
        SettingScreen settings = Robolectric.buildActivity(SettingScreen.class).setup().get();
        // The test relies on one click switching the setting from its default, which shows the
        // text, to hiding it.
        settings.binding.rlNotificationText.performClick();

        receive(ALICE, "The door code is 1234");
        Notification shown = awaitNotification();

        assertEquals("Alice", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Only the message text is replaced, by the new_message string; the sender still shows in
        // the title.
        assertEquals(app.getString(R.string.new_message), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    // ---- Notification actions ----

    @Test
    public void replyFromTheNotificationSendsTheTypedTextAndTakesTheNotificationDown() throws Exception {
        receive(ALICE, "Lunch at one?");
        reply(awaitNotification(), "Yes, see you");
        // Removing the notification is the sign that the reply was handled, so the test waits for
        // that before checking the send.
        idleUntil(() -> shadowOf(notifications).getAllNotifications().isEmpty());

        // ShadowSmsManager records the parameters of the last text sent instead of sending it.
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(ALICE, sent.getDestinationAddress());
        assertEquals("Yes, see you", sent.getText());
        List<ContentValues> sentBox = rows(Telephony.Sms.Sent.CONTENT_URI);
        assertEquals(1, sentBox.size());
        assertEquals("Yes, see you", sentBox.get(0).getAsString(Telephony.Sms.BODY));
        ContentValues answered = rows(Telephony.Sms.Inbox.CONTENT_URI).get(0);
        // The reply is stored in the same thread as the message it answers.
        assertEquals(answered.getAsString(Telephony.Sms.THREAD_ID), sentBox.get(0).getAsString(Telephony.Sms.THREAD_ID));
        // The message answered counts as read.
        assertEquals("1", answered.getAsString(Telephony.Sms.READ));
    }

    @Test
    public void replyThatCannotBeSentLeavesTheMessageUnreadAndItsNotificationUp() throws Exception {
        receive(ALICE, "Lunch at one?");

        // SmsManager refuses an empty message body.
        reply(awaitNotification(), "");
        // A real-time wait, because a failed send changes nothing that idleUntil could wait for;
        // the idle after it runs whatever the attempt posted.
        Thread.sleep(1000);
        idle();

        assertTrue(rows(Telephony.Sms.Sent.CONTENT_URI).isEmpty());
        assertEquals(1, unread(ALICE));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void markAsReadFromTheNotificationMarksOnlyThatThreadRead() throws Exception {
        SmsTestProviders.insertSms(app, ALICE, "Earlier, unread", 1000, Telephony.Sms.MESSAGE_TYPE_INBOX);
        SmsTestProviders.insertSms(app, "+15550002", "Other thread", 2000, Telephony.Sms.MESSAGE_TYPE_INBOX);
        // markUnread sets READ to 0 by address, so both numbers start with an unread message
        // whatever insertSms stored.
        markUnread(ALICE);
        markUnread("+15550002");
        receive(ALICE, "Newest");
        Notification shown = awaitNotification();
        // Two unread messages for ALICE: the earlier row and the new one.
        assertEquals(2, unread(ALICE));

        action(shown, R.string.mark_as_read).actionIntent.send();
        idleUntil(() -> unread(ALICE) == 0);

        // The other number keeps its unread message, which shows the action marks only the
        // notified thread.
        assertEquals(1, unread("+15550002"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void copyFromTheNotificationPutsTheCodeOnTheClipboard() throws Exception {
        receive("+15550003", "Your verification code is 482913. Do not share it.");
        Notification shown = awaitNotification();
        // Three actions here, since a body that holds a code adds the copy action to the usual
        // two.
        assertEquals(3, shown.actions.length);

        action(shown, R.string.copy_otp).actionIntent.send();
        idle();

        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // Only the six digits reach the clipboard, not the whole body.
        assertEquals("482913", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    // ---- SIM change ----

    @Test
    public void simRemovedWhileAChatIsOpenLeavesTheChatOnTheSimThatRemains() {
        ShadowSubscriptionManager sims = shadowOf(app.getSystemService(SubscriptionManager.class));
        SubscriptionInfo first = sim(1, 0, "Home");
        // Two SIMs, with subscription ids 1 and 2 in slots 0 and 1; having more than one is what
        // makes the chat show its SIM icon.
        sims.setActiveSubscriptionInfoList(Arrays.asList(first, sim(2, 1, "Work")));
        SmsTestProviders.insertSms(app, ALICE, "Hi", 1000, Telephony.Sms.MESSAGE_TYPE_INBOX);
        ChatScreen chat = openChat("Hi");
        assertEquals(View.VISIBLE, chat.binding.simIcon.getVisibility());
        chat.binding.simIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sim2).performClick();
        // After SIM 2 is picked in the dialog, the icon shows the SIM 2 drawable and the chat
        // sends on subscription 2.
        assertEquals(R.drawable.ic_sim_2, shadowOf(chat.binding.simIcon.getDrawable()).getCreatedFromResId());
        chat.binding.simIcon.performClick();
        // The picker is opened again and kept, so the test can check that the SIM change closes
        // it.
        Dialog picker = ShadowDialog.getLatestDialog();

        sims.setActiveSubscriptionInfoList(Collections.singletonList(first));
        // Only subscription 1 remains, and this broadcast is what tells the open chat to check its
        // SIMs again.
        app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED"));
        idle();

        assertFalse(picker.isShowing());
        // With one SIM left there is nothing to choose, so the picker closes and the icon hides.
        assertEquals(View.GONE, chat.binding.simIcon.getVisibility());
        chat.binding.etMessage.setText("Sent on the SIM left");
        chat.binding.sendButton.performClick();
        idle();
        List<ContentValues> sentBox = rows(Telephony.Sms.Sent.CONTENT_URI);
        assertEquals(1, sentBox.size());
        // Subscription id 1: the chat moved from the removed SIM 2 to the one left.
        assertEquals("1", sentBox.get(0).getAsString(Telephony.Sms.SUBSCRIPTION_ID));
    }

    // ---- Push messages ----

    @Test
    public void pushMessageShowsItsNotificationWhichOpensTheMainScreen() throws Exception {
        Bundle message = new Bundle();
        // The gcm.n. keys give the RemoteMessage a notification part with a title and a body;
        // "open" is a plain data pair.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New themes");
        message.putString("gcm.n.body", "Try the dark theme");
        message.putString("open", "themes");
        FbMsgService service = Robolectric.setupService(FbMsgService.class);

        service.onMessageReceived(new RemoteMessage(message));

        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New themes", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try the dark theme", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        shown.get(0).contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainScreen.class.getName(), opened.getComponent().getClassName());
        // The data pair open/themes reaches the MainScreen intent split into "key" and "value"
        // extras.
        assertEquals("open", opened.getStringExtra("key"));
        assertEquals("themes", opened.getStringExtra("value"));
        // The intent must also start MainScreen when AppLauncher builds it.
        assertTrue(AppLauncher.start(opened) instanceof MainScreen);
    }

    @Test
    public void pushFromPlayServicesIsHandedToFbMsgServiceWhichShowsIt() {
        // Play services broadcasts a high-priority message to the app; Firebase's receiver starts
        // the app's messaging service with it.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtra("from", "1234567890").putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "New themes").putExtra("gcm.n.body", "Try the dark theme");
        app.sendBroadcast(push);
        // Firebase's receiver handles the broadcast and starts FbMsgService, and the test waits
        // until Robolectric records that start.
        idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FbMsgService.class.getName(), started.getComponent().getClassName());

        // The recorded start is not run, so the test creates the service and delivers the intent
        // itself with startCommand.
        Robolectric.buildService(FbMsgService.class, started).create().startCommand(0, 1);
        Notification shown = awaitNotification();

        assertEquals("New themes", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void pushMessageWithOnlyDataShowsNothing() {
        Bundle message = new Bundle();
        // With no gcm.n. keys the message has only data, so the app posts no notification.
        message.putString("open", "themes");
        FbMsgService service = Robolectric.setupService(FbMsgService.class);

        service.onMessageReceived(new RemoteMessage(message));

        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    // ---- helpers ----

    private void becomeDefaultSmsApp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        // The RoleManager role and Telephony's default SMS package are separate ways to check the
        // default app, so both are set.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
    }

    /** The SMS_RECEIVED broadcast Android sends for a message of one or more parts from the number. */
    private void receive(String from, String... parts) {
        // One PDU for each part, in the order given, so a long message arrives split the way a
        // network would deliver it.
        Object[] pdus = new Object[parts.length];
        for (int i = 0; i < parts.length; i++) {
            pdus[i] = deliverPdu(from, parts[i]);
        }
        // The "pdus" and "format" extras are what Android's SMS_RECEIVED broadcast carries, and
        // "3gpp" marks the PDUs as GSM.
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", pdus).putExtra("format", "3gpp");
        app.sendBroadcast(intent);
    }

    /** A GSM SMS-DELIVER PDU: no service centre, the sender's number, the text in UCS-2. */
    private static byte[] deliverPdu(String from, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean international = from.startsWith("+");
        // The leading plus is not a digit; it is carried instead by the type-of-address byte
        // below.
        String digits = international ? from.substring(1) : from;
        out.write(0x00);
        out.write(0x04);
        // The address length counts digits, not bytes; for ALICE it is 8.
        out.write(digits.length());
        out.write(international ? 0x91 : 0x81);
        // Digits are packed two to a byte with their order swapped. For ALICE's 15550001, the
        // pairs 15, 55, 00 and 01 become 0x51, 0x55, 0x00 and 0x10, and an odd count puts 0xF in
        // the last high nibble.
        for (int i = 0; i < digits.length(); i += 2) {
            int low = digits.charAt(i) - '0';
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            out.write(high << 4 | low);
        }
        out.write(0x00);
        // Data coding 0x08 is UCS-2, which is why the body is encoded as UTF-16BE.
        out.write(0x08);
        // Sent 2024-01-12 12:34:56 UTC.
        byte[] sent = {0x42, 0x10, 0x21, 0x21, 0x43, 0x65, 0x00};
        out.write(sent, 0, sent.length);
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        // The user data length is in bytes and written as one byte. Each character here takes two
        // bytes, so "The meeting moved " gives 36, well inside the one-byte limit.
        out.write(text.length);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    private Notification awaitNotification() {
        idleUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        // Takes the first notification posted; the tapping test relies on this to get Alice's
        // notification before a second one arrives.
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    /** Opens the main screen and, from its list, the chat whose row shows the text. */
    private ChatScreen openChat(String rowText) {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        idle();
        // The row showing the text is clicked, and the main screen records the chat intent instead
        // of starting it.
        clickable(row(MainScreen.binding.recyclerView, rowText)).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ChatScreen chat = Robolectric.buildActivity(ChatScreen.class, intent).setup().get();
        idle();
        return chat;
    }

    private static List<String> bodies(ChatScreen chat) {
        List<String> bodies = new ArrayList<>();
        // Bodies are returned in the chat list's own order, which the tests expect to be oldest
        // first.
        for (MessageEach message : chat.messageList) {
            bodies.add(message.getBody());
        }
        return bodies;
    }

    private static SubscriptionInfo sim(int id, int slot, String name) {
        return ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                .setId(id).setSimSlotIndex(slot).setDisplayName(name).buildSubscriptionInfo();
    }

    /** Types the text into the notification's reply field and sends it. */
    private void reply(Notification notification, String text) throws Exception {
        Notification.Action reply = action(notification, R.string.reply);
        Intent typed = new Intent();
        Bundle results = new Bundle();
        // The typed text goes in under the first RemoteInput's result key, the way the system
        // fills a reply.
        results.putCharSequence(reply.getRemoteInputs()[0].getResultKey(), text);
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), typed, results);
        // Sending with a fill-in intent merges the typed results into the action's PendingIntent.
        reply.actionIntent.send(app, 0, typed);
    }

    private Notification.Action action(Notification notification, int title) {
        for (Notification.Action action : notification.actions) {
            // Actions are matched by their displayed title, so the lookup follows the resource
            // strings; a missing action fails the test and names it.
            if (action.title.toString().equals(app.getString(title))) {
                return action;
            }
        }
        throw new AssertionError("No action " + app.getString(title));
    }

    private void markUnread(String address) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.READ, 0);
        // Updates every row of the number, not one message.
        app.getContentResolver().update(Telephony.Sms.CONTENT_URI, values, Telephony.Sms.ADDRESS + " = ?", new String[]{address});
    }

    private int unread(String address) {
        try (Cursor cursor = app.getContentResolver().query(Telephony.Sms.CONTENT_URI, null,
                Telephony.Sms.ADDRESS + " = ? AND " + Telephony.Sms.READ + " = 0", new String[]{address}, null)) {
            return cursor.getCount();
        }
    }

    /** The rows of an SMS box, oldest first. */
    private List<ContentValues> rows(Uri box) {
        List<ContentValues> rows = new ArrayList<>();
        // Sorting by _id gives insertion order, oldest first, so get(0) is the earliest row.
        try (Cursor cursor = app.getContentResolver().query(box, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }
}
