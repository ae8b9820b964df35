/*
 * Adapts emoji metadata loading results to the abstract onLoaded and onFailure methods, and
 * gathers static helpers used by the message screens. registerScreen marks a thread read through
 * CursorUtil, then cancels that thread's notification. getStateFlow ties a main-thread coroutine
 * scope to a lifecycle, and runTask starts a new thread on every call.
 */
package com.galvimex.textmessages;

import android.app.NotificationManager;
import android.content.Context;
import android.provider.Telephony;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Receives the result of loading the emoji font metadata: the loaded metadata or the failure.
 * Also holds the small static helpers of the SMS screens: thread ids, read marks, notifications
 * and background work.
 */
public abstract class EmojiInitCallback {
    public abstract void onLoaded(Object metadata);

    public abstract void onFailure(Throwable error);

    /**
     * Passes the metadata on unchanged, so subclasses only implement onLoaded.
     */
    public void onMetadataLoaded(EmojiMetadata metadata) {
        onLoaded(metadata);
    }

    public void onFailed(Throwable error) {
        onFailure(error);
    }

    /** reference, which must not be null; message is the error text when it is. */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** The SMS thread of a number, created when there is none yet. */
    public static long getThreadId(Context context, String number) {
        return Telephony.Threads.getOrCreateThreadId(context, number);
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Runs task on a new background thread. */
    public static Thread runTask(ValueSupplier task) {
        // Each call starts a separate thread; the returned thread lets a caller join or interrupt
        // it.
        Thread thread = new Thread(task::invoke);
        thread.start();
        return thread;
    }

    /** Marks every unread SMS of the thread as read and seen. */
    public static void markThreadRead(long threadId, Context context) {
        CursorUtil.markThreadRead(threadId, context);
    }

    /**
     * A chat of the thread is on screen: its messages are read, and the thread's notification
     * (id: the thread id's hash) goes away.
     */
    public static void registerScreen(long threadId, Context context) {
        markThreadRead(threadId, context);
        // The notification id is the hash of the decimal thread id: for example, thread 42 uses
        // "42".hashCode(). Whoever posts the thread's notification must use that same id for this
        // cancel to match.
        getNotificationManager(context).cancel(String.valueOf(threadId).hashCode());
    }

    /** The contact id of a number, 0 when no contact has it. */
    public static long getContactId(Context context, String number) {
        return ChatScreenChecks.getContactId(context, number);
    }

    /**
     * A coroutine scope of owner's lifecycle: it runs on the main thread and is cancelled when
     * the owner is destroyed.
     */
    public static CoroutineScope getStateFlow(LifecycleOwner owner) {
        // SupervisorJob keeps one failing child from cancelling the others; the immediate main
        // dispatcher runs work at once when already on the main thread.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // Cancelling on ON_DESTROY stops every coroutine started in the scope together with
            // the owner.
            if (event == Lifecycle.Event.ON_DESTROY) {
                CoroutineScopeKt.cancel(scope, null);
            }
        });
        return scope;
    }
}
