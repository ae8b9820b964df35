/*
 * Helpers shared by the app's Robolectric tests. resetAppState first waits for the app's
 * AsyncTasks with the same check idle uses. It then closes the database and clears the static
 * fields the screens and loaders keep, so state from one test's application never reaches the
 * next. idle and idleUntil advance the paused main looper, polling in real time for work that
 * other threads post. nextStarted and clearStarted read and drain the application's record of
 * started activities, and the RecyclerView helpers lay a list out at a fixed phone size before
 * finding a row by the texts AppLauncher.shownTexts reports.
 */
package com.galvimex.textmessages;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvimex.textmessages.db.MsgDB;
import com.galvimex.textmessages.screens.ArchivedScreen;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;
import com.galvimex.textmessages.screens.StarredScreen;
import com.galvimex.textmessages.simCard.SimChangedReceiver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the app's static state put back as a new process has it, waiting on the
 * main looper, the screens started, and the rows a list shows.
 */
final class TestSupport {
    private TestSupport() {
    }

    /**
     * Closes the app's database and puts the app's static state back as a new process has it, so
     * no test sees another's screens.
     */
    static void resetAppState() {
        // The database closes only once no AsyncTask of the test still uses it.
        idleUntil(TestSupport::asyncTasksDone);
        // Setting instance to null after close keeps later code from reaching the closed database
        // through it.
        if (MsgDB.instance != null) {
            MsgDB.instance.close();
            MsgDB.instance = null;
        }
        // The settings store keeps the preferences it first opened, maybe an earlier test application's.
        if (AppSettings.instance != null) {
            AppSettings.instance.target = null;
        }
        // PreferenceHolder drops its preferences for the same reason as the settings store above.
        PreferenceHolder.INSTANCE.preferences = null;
        MainScreen.instance = null;
        MainScreen.binding = null;
        MainScreen.conversations = new ArrayList<>();
        MainScreen.reloadRequired = true;
        SmsThreadLoader.allThreads = null;
        SmsThreadLoader.loaded = false;
        SmsThreadLoader.blockedNumbers = new ArrayList<>();
        SmsThreadLoader.pendingMessages.clear();
        ChatScreen.instance = null;
        ChatScreen.currentConversation = null;
        ChatScreen.lastIncomingMessage = null;
        ChatScreen.openThreadId = "0";
        ChatScreen.openFlag = 0;
        ChatScreen.visibleState = 0;
        StarredChatScreen.instance = null;
        StarredChatScreen.smsInfo = null;
        StarredChatScreen.openFlag = 0;
        StarredChatScreen.visibleState = 0;
        StarredScreen.reloadRequired = false;
        StarredScreen.starChanged = false;
        ArchivedScreen.instance = null;
        SimChangedReceiver.lastSimState = -1;
        SimChangedReceiver.handlingSimChange = false;
    }

    /**
     * Lets the main thread run what is due within a second, as while a person looks at the screen,
     * and waits for the AsyncTasks this starts on the app's own background threads.
     */
    static void idle() {
        // idleFor moves the looper's clock on by one second and runs every message due by then,
        // delayed ones included, without real time passing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(TestSupport::asyncTasksDone);
    }

    /**
     * No AsyncTask runs or waits, and the main thread has nothing left to do now. AsyncTask's
     * serial executor holds its running task until the task's result is posted.
     */
    private static boolean asyncTasksDone() {
        // Only AsyncTask.SERIAL_EXECUTOR, the executor AsyncTask.execute uses, is looked at.
        Executor serial = AsyncTask.SERIAL_EXECUTOR;
        try {
            // The serial executor's own methods lock on it, so holding the same lock reads mActive
            // and mTasks as one consistent state.
            synchronized (serial) {
                Field active = serial.getClass().getDeclaredField("mActive");
                Field waiting = serial.getClass().getDeclaredField("mTasks");
                active.setAccessible(true);
                waiting.setAccessible(true);
                // A task running (mActive set) or queued (mTasks not empty) means the work is not
                // done yet.
                if (active.get(serial) != null || !((Collection<?>) waiting.get(serial)).isEmpty()) {
                    return false;
                }
            }
        } catch (ReflectiveOperationException e) {
            // If the fields are missing on this Android level, the test fails at once rather than
            // treating the tasks as done.
            throw new AssertionError(e);
        }
        // A finished task posts its result to the main looper, so the looper must also be idle, or
        // onPostExecute could still be pending.
        return shadowOf(Looper.getMainLooper()).isIdle();
    }

    /**
     * Runs the main looper until the condition holds, waiting for work from other threads for up
     * to ten seconds of real time (Robolectric's System.currentTimeMillis is its own clock).
     */
    static void idleUntil(BooleanSupplier condition) {
        // Shadow.extract gives the paused-looper shadow, which the main looper has under
        // Robolectric's paused looper mode; poll exists only there.
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        Instant end = Instant.now().plusSeconds(10);
        // One idle and one check come first, so a condition that already holds returns without any
        // waiting.
        looper.idle();
        boolean held = condition.getAsBoolean();
        while (!held && Instant.now().isBefore(end)) {
            // poll blocks for up to 50 ms of real time until another thread posts a message, and
            // idle then runs it; ten seconds allow about 200 such rounds.
            looper.poll(50);
            looper.idle();
            held = condition.getAsBoolean();
        }
        // held is the result after the last idle, so the assertion fails only if the condition
        // still does not hold at the deadline.
        assertTrue("timed out", held);
    }

    /** The screen started last, taken off the record of started activities. */
    static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns and gives null when none is
        // recorded, which the tests use to show that nothing started.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Empties the record of started activities. */
    static void clearStarted() {
        // Both records are drained, since ordinary starts and starts for a result, such as the
        // role request, are kept apart.
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
        while (shadowOf(app()).getNextStartedActivityForResult() != null) {
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The texts every row of the list shows, top to bottom. */
    static List<String> rowTexts(RecyclerView list) {
        // A RecyclerView makes row views only when laid out, and only for rows that fit, so rows
        // below 1920 px are absent from the texts.
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.addAll(AppLauncher.shownTexts(list.getChildAt(i)));
        }
        return texts;
    }

    /** Clicks the row of the list that shows the text, where the row takes clicks. */
    static void clickRow(RecyclerView list, String text) {
        // If no view in the row has a click listener, clickable gives null and this throws
        // NullPointerException.
        clickable(row(list, text)).performClick();
    }

    static void longClickRow(RecyclerView list, String text) {
        // The long click goes to the lnrSmslayout view inside the row, not to the row itself.
        row(list, text).findViewById(R.id.lnrSmslayout).performLongClick();
    }

    static View row(RecyclerView list, String text) {
        layout(list);
        // The first laid-out row, from index 0, whose texts include the text wins; a row off
        // screen counts as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppLauncher.shownTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row shows " + text);
    }

    /** The view, or the first one under it depth first, that has a click listener. */
    static View clickable(View view) {
        // The view itself is tested before its children, so an outer listener wins over inner
        // ones, and among children the first in index order wins.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out on a phone's screen, which leaves it more room than Robolectric's small one. */
    static void layout(RecyclerView list) {
        // EXACTLY specs force the list to 1080 by 1920 pixels whatever its layout params ask, and
        // layout then places it at those bounds.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
