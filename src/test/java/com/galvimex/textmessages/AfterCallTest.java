package com.galvimex.textmessages;

import static com.galvimex.textmessages.TestSupport.nextStarted;
import static com.galvimex.textmessages.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.galvimex.textmessages.EndCall.callReceiver.EndCallReceiver;
import com.galvimex.textmessages.EndCall.screen.act.AfterCallSettingAct;
import com.galvimex.textmessages.EndCall.screen.act.DetailAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * The after-call screen: a call's end opening DetailAct through the phone-state receiver the
 * application registers, the screen's caller header and quick replies, reminders set on its
 * reminder tab (stored in CallEndDB, rung by an alarm through RemindReceiver), and the settings
 * screen that turns the feature on and off.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterCallTest {
    private static final String CALLER = "5550123";

    private Application app;
    private AlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = app.getSystemService(AlarmManager.class);
        ShadowSettings.setCanDrawOverlays(true);
        // Frames come one per frame delay, as on a device; unpaused, Robolectric runs them back to
        // back and a relayout the number pickers ask for during layout never lets the looper idle.
        ShadowChoreographer.setPaused(true);
        // A new process: no call under way.
        EndCallReceiver.lastState = TelephonyManager.EXTRA_STATE_IDLE;
    }

    // ---- A call ending opens the after-call screen ----

    @Test
    public void anAnsweredCallOpensTheAfterCallScreenForTheCallerWhenItEnds() {
        call(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertNull(nextStarted());

        call(TelephonyManager.EXTRA_STATE_IDLE);

        Intent screen = nextStarted();
        assertEquals(DetailAct.class.getName(), screen.getComponent().getClassName());
        assertEquals(CALLER, screen.getStringExtra("number"));
        assertEquals(app.getString(R.string.after_call_completed), screen.getStringExtra("callType"));
    }

    @Test
    public void anOutgoingCallNobodyAnsweredOpensTheScreenAsNoAnswerUntilThatSettingIsOff() {
        SmsTestProviders.register(Collections.emptyMap());
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        dialOutUnanswered();
        assertEquals(app.getString(R.string.no_answer), nextStarted().getStringExtra("callType"));

        AfterCallSettingAct settings = Robolectric.buildActivity(AfterCallSettingAct.class).setup().get();
        turnOff(settings.getBinding().noAnswerSwitch);
        dialOutUnanswered();

        assertNull(nextStarted());
    }

    @Test
    public void withoutDrawingOverAppsACallOpensNoScreen() {
        ShadowSettings.setCanDrawOverlays(false);

        call(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE);

        assertNull(nextStarted());
    }

    // ---- The after-call screen ----

    @Test
    public void afterCallScreenShowsTheCallerAndHandsAQuickReplyToAnSmsApp() {
        DetailAct detail = afterCall();

        List<String> texts = AppLauncher.shownTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(CALLER));
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.after_call_completed)));
        assertEquals(3, detail.getBinding().tabLayout.getTabCount());

        View replies = fragment(detail, CallMsgFragment.class).requireView();
        replies.findViewById(R.id.llMsg2).performClick();
        assertEquals(View.VISIBLE, replies.findViewById(R.id.ivSend2).getVisibility());
        replies.findViewById(R.id.ivSend2).performClick();

        Intent composer = shadowOf(detail).getNextStartedActivity();
        assertNotNull(composer);
        assertEquals(((TextView) replies.findViewById(R.id.tvMsg2)).getText().toString(), composer.getStringExtra("sms_body"));
    }

    @Test
    public void anEmptyCustomReplyIsNotSent() {
        DetailAct detail = afterCall();
        View replies = fragment(detail, CallMsgFragment.class).requireView();

        replies.findViewById(R.id.llMsg4).performClick();
        replies.findViewById(R.id.ivSend4).performClick();
        idle();

        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals(app.getString(R.string.please_enter_msg), ShadowToast.getTextOfLatestToast());
    }

    // ---- Reminders ----

    @Test
    public void aReminderSetForTomorrowIsStoredAndItsAlarmShowsItsNotification() {
        ReminderFragment reminders = reminderTab(afterCall());

        addReminder(reminders, "Call Bob back", 1, 9, 2);

        idleUntil(() -> rowTexts(reminders).contains("Call Bob back"));
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getScheduledAlarms().get(0);
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, 1);
        expected.set(Calendar.HOUR_OF_DAY, 9);
        expected.set(Calendar.MINUTE, 30);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        assertEquals(expected.getTimeInMillis(), alarm.getTriggerAtMs());

        shadowOf(alarms).fireAlarm(alarm);

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        idleUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Reminder", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Call Bob back", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aDeletedReminderLeavesTheListAndLosesItsAlarm() {
        ReminderFragment reminders = reminderTab(afterCall());
        addReminder(reminders, "Pay rent", 2, 10, 0);
        idleUntil(() -> rowTexts(reminders).contains("Pay rent") && !shadowOf(alarms).getScheduledAlarms().isEmpty());

        row(reminders.getBinding().reminderList, "Pay rent").findViewById(R.id.ivReminderDelete).performClick();

        idleUntil(() -> !rowTexts(reminders).contains("Pay rent"));
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void aReminderInThePastIsKeptButGetsNoAlarm() {
        ReminderFragment reminders = reminderTab(afterCall());

        // Today at 00:00, which has gone by.
        addReminder(reminders, "Too late", 0, 0, 0);

        idleUntil(() -> rowTexts(reminders).contains("Too late"));
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void aReminderWithoutTitleIsNotSaved() {
        ReminderFragment reminders = reminderTab(afterCall());

        addReminder(reminders, "", 1, 9, 0);
        idleFor(Duration.ofMillis(500));

        assertEquals(app.getString(R.string.Please_add_reminder_title), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, reminders.getBinding().layoutInput.getVisibility());
        assertTrue(rowTexts(reminders).isEmpty());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void aJanuaryReminderSetInDecemberRingsNextJanuary() {
        Calendar now = Calendar.getInstance();
        now.set(2026, Calendar.DECEMBER, 20, 12, 0, 0);
        Calendar day = (Calendar) now.clone();
        day.add(Calendar.DAY_OF_MONTH, 16);
        String label = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault()).format(day.getTime());

        long rings = ChatStateHolder.triggerTime(new ChatSettings("New year", label, "8", "15", 1), now.getTimeInMillis());

        day.set(Calendar.HOUR_OF_DAY, 8);
        day.set(Calendar.MINUTE, 15);
        day.set(Calendar.MILLISECOND, 0);
        assertEquals(day.getTimeInMillis(), rings);
    }

    // ---- Settings ----

    @Test
    public void settingsTurnTheScreenOffForCompletedCallsAndOnAgain() {
        AfterCallSettingAct settings = Robolectric.buildActivity(AfterCallSettingAct.class).setup().get();

        turnOff(settings.getBinding().completeCallSwitch);
        call(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE);
        assertNull(nextStarted());

        settings.getBinding().completeCallSwitch.performClick();
        idle();
        assertTrue(settings.getBinding().completeCallSwitch.isChecked());
        call(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(DetailAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void keepingTheSettingInTheLastConfirmationLeavesTheScreenOn() {
        AfterCallSettingAct settings = Robolectric.buildActivity(AfterCallSettingAct.class).setup().get();

        settings.getBinding().completeCallSwitch.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvProcessed).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvKeepIt).performClick();
        idle();

        assertTrue(settings.getBinding().completeCallSwitch.isChecked());
        call(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(DetailAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- helpers ----

    /** Phone-state broadcasts for a call from CALLER, as Android sends them to the app. */
    private void call(String... states) {
        for (String state : states) {
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, state)
                    .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, CALLER));
            idle();
        }
        // An outgoing call's log is read DELAY_MS after it ends, and the screen opens DELAY_MS later.
        idleFor(Duration.ofMillis(2 * EndCallReceiver.DELAY_MS + 500));
    }

    /** Turns the after-call switch off, proceeding through both confirmations. */
    private static void turnOff(SwitchCompat setting) {
        setting.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvProcessed).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvProcessed).performClick();
        idle();
    }

    /** A call dialled out to CALLER rings out: the phone logs it with no talk time as it ends. */
    private void dialOutUnanswered() {
        call(TelephonyManager.EXTRA_STATE_OFFHOOK);
        ContentValues logged = new ContentValues();
        logged.put(CallLog.Calls.NUMBER, CALLER);
        logged.put(CallLog.Calls.DATE, System.currentTimeMillis());
        logged.put(CallLog.Calls.DURATION, 0L);
        logged.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, logged);
        call(TelephonyManager.EXTRA_STATE_IDLE);
    }

    /** An answered call from CALLER ends, and the after-call screen it opens is shown. */
    private DetailAct afterCall() {
        call(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE);
        DetailAct detail = Robolectric.buildActivity(DetailAct.class, nextStarted()).setup().get();
        idle();
        return detail;
    }

    /** Taps the reminder tab and returns its page. */
    private static ReminderFragment reminderTab(DetailAct detail) {
        detail.getBinding().tabLayout.getTabAt(1).view.performClick();
        idle();
        return fragment(detail, ReminderFragment.class);
    }

    /** Opens the reminder panel, writes the title, picks day, hour and minute step, and saves. */
    private static void addReminder(ReminderFragment reminders, String title, int day, int hour, int minuteStep) {
        ReminderBinding binding = reminders.getBinding();
        binding.btnAdd.performClick();
        idle();
        binding.etMsg.setText(title);
        pick(binding.datePicker, day);
        pick(binding.hourPicker, hour);
        pick(binding.minutePicker, minuteStep);
        binding.btnSave.performClick();
    }

    /** Turns the picker to the value, which tells its listener as a swipe does. */
    private static void pick(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    private static <T extends Fragment> T fragment(DetailAct detail, Class<T> type) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("No " + type.getSimpleName());
    }

    private static List<String> rowTexts(ReminderFragment reminders) {
        return TestSupport.rowTexts(reminders.getBinding().reminderList);
    }

    private static void idle() {
        idleFor(Duration.ofMillis(300));
    }

    private static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Runs the main looper until the condition holds, waiting for work on other threads. */
    private static void idleUntil(BooleanSupplier condition) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000L;
        looper.idleFor(Duration.ofMillis(50));
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            looper.poll(20);
            looper.idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
