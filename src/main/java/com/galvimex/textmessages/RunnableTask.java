/*
 * A single Runnable carries many unrelated deferred jobs: the integer taskType picks one branch of
 * run(), and that branch casts the untyped target to the type it expects. Each run() call does one
 * job, for example recreating an activity, updating conversation previews after leaving a chat,
 * loading emoji font metadata, settling a side sheet, saving a string deque to SharedPreferences
 * or publishing a map snapshot. Codes 21 and 26 hand off to the two private helpers at the end.
 * State is held by the targets and by static screen fields such as MainScreen.conversations, which
 * case 2 edits in place.
 */
package com.galvimex.textmessages;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.provider.FontsContractCompat;

import com.galvimex.textmessages.model.MessageEach;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.BlockedScreen;
import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.StarredChatScreen;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.microsoft.clarity.models.telemetry.ErrorType;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairing a code with a target keeps each job a single allocation. The caller must pass the target
 * type that the code's branch casts to, or run() throws ClassCastException.
 */
public final class RunnableTask implements Runnable {
    /**
     * Selects the branch of run(). Codes 0 to 28 have their own cases, and every other value goes
     * to the default branch.
     */
    public final int taskType;
    /**
     * Untyped payload whose real type depends on taskType, for example an Activity for 0, a
     * ChatScreen for 2 and an InputStream for 15.
     */
    public final Object target;

    public RunnableTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case ends with return, so no case falls through into the next.
        switch (this.taskType) {
            case 0: {
                Activity activityTarget = (Activity) this.target;
                // A finishing activity is left alone. Recreating it would relaunch a screen that
                // is already being torn down.
                if (!activityTarget.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        activityTarget.recreate();
                        return;
                    }
                    // Below API 28 the relaunch goes through ActivityThread by reflection; any failure falls back to recreate()
                    boolean needsRelaunch = sdk == 26 || sdk == 27;
                    // On API 26 and 27 the relaunch needs this reflected method. On other pre-28
                    // levels a reflected stop method is enough, and the relaunch itself is the
                    // plain recreate() call further down.
                    Method method = ActivityRecreateHelper.recreateMethod;
                    // The reflection path is taken only when every handle this SDK level needs was
                    // resolved. Otherwise control drops to the plain recreate() at the end of the
                    // case.
                    if ((!needsRelaunch || method != null)
                            && (ActivityRecreateHelper.performStopCompatMethod != null || ActivityRecreateHelper.performStopMethod != null)) {
                        try {
                            Object obj = ActivityRecreateHelper.tokenField.get(activityTarget);
                            // A null token or a null activity thread skips the reflection path and
                            // falls back to recreate().
                            if (obj != null) {
                                Object activityThread = ActivityRecreateHelper.instanceField.get(activityTarget);
                                if (activityThread != null) {
                                    Application application = activityTarget.getApplication();
                                    RecreateLifecycleCallbacks recreateLifecycleCallbacks = new RecreateLifecycleCallbacks(activityTarget);
                                    // The callbacks are registered before the relaunch so that
                                    // they see the lifecycle events of the activity being
                                    // recreated.
                                    application.registerActivityLifecycleCallbacks(recreateLifecycleCallbacks);
                                    Handler handler = ActivityRecreateHelper.handler;
                                    // Posted before the relaunch with the callbacks and the
                                    // activity token, so it runs on the handler after the current
                                    // relaunch work.
                                    handler.post(new PairedTask(2, recreateLifecycleCallbacks, obj));
                                    try {
                                        if (needsRelaunch) {
                                            // The token is the only non-default argument. The
                                            // remaining arguments are nulls, zero and false flags.
                                            method.invoke(activityThread, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activityTarget.recreate();
                                        }
                                    } finally {
                                        // Posted in finally, so the follow-up task for the
                                        // application and callbacks is queued even when invoke
                                        // throws. The outer catch then sends control to the
                                        // fallback recreate().
                                        handler.post(new PairedTask(3, application, recreateLifecycleCallbacks));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    activityTarget.recreate();
                    return;
                }
                return;
            }
            case 1:
                HiddenMembers.call(this.target, "refreshKeylineState");
                return;
            case 2:
                ChatScreen chatScreen = (ChatScreen) this.target;
                // Throws NullPointerException early if the target is null, before any static state
                // is touched.
                chatScreen.getClass();
                try {
                    // Registers the screen under its numeric thread id. A non-numeric id makes
                    // parseLong throw, the catch swallows it, and none of the updates below
                    // happen.
                    EmojiInitCallback.registerScreen(Long.parseLong(ChatScreen.currentConversation.getThreadId()), chatScreen);
                    String lastBody = "";
                    Iterator messageIterator = chatScreen.messageList.iterator();
                    // Leaves lastBody holding the body of the last message in list order whose
                    // type is not 3. It keeps its initial value when every message has type 3.
                    while (messageIterator.hasNext()) {
                        MessageEach messageEach = (MessageEach) messageIterator.next();
                        if (messageEach.getMessageType() != 3) {
                            lastBody = messageEach.getBody();
                        }
                    }
                    if (chatScreen.messageList != null && !chatScreen.messageList.isEmpty()) {
                        if (MainScreen.conversations != null && MainScreen.conversations.size() > 0) {
                            for (int index = 0; index < MainScreen.conversations.size(); index++) {
                                SMSmsgModel conversation = MainScreen.conversations.get(index);
                                // Only the first conversation with a matching thread id is
                                // updated. Its type is reset to 0 and its preview body is set,
                                // then the loop stops.
                                if (conversation.getThreadId().equals(ChatScreen.currentConversation.getThreadId())) {
                                    conversation.setType(0);
                                    conversation.setLastMessagebody(lastBody);
                                    MainScreen.conversations.set(index, conversation);
                                    break;
                                }
                            }
                        }
                    }
                    // For a blocked chat, the open BlockedScreen's list gets the same update,
                    // followed by a type-1 MainScreenTask. Unblocked chats return without starting
                    // a task.
                    if (chatScreen.isBlocked) {
                        BlockedScreen blockedScreen = BlockedScreen.instance;
                        if (blockedScreen != null) {
                            if (blockedScreen.blockedConversations != null && blockedScreen.blockedConversations.size() > 0) {
                                for (int index = 0; index < blockedScreen.blockedConversations.size(); index++) {
                                    SMSmsgModel blockedConversation = (SMSmsgModel) blockedScreen.blockedConversations.get(index);
                                    if (blockedConversation.getThreadId().equals(ChatScreen.currentConversation.getThreadId())) {
                                        blockedConversation.setType(0);
                                        blockedConversation.setLastMessagebody(lastBody);
                                        blockedScreen.blockedConversations.set(index, blockedConversation);
                                        break;
                                    }
                                }
                            }
                        }
                        new MainScreenTask(chatScreen, 1).execute(new Void[0]);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 3:
                ChatScreen chatScreen2 = ((ScreenTaskHolder) this.target).screen;
                // Starts a type-1 task and then a type-2 task for the same chat screen.
                new MainScreenTask(chatScreen2, 1).execute(new Void[0]);
                new MainScreenTask(chatScreen2, 2).execute(new Void[0]);
                return;
            case 4:
                ((DeferredToggle) this.target).applyToggle(true);
                return;
            case 5:
                RunnableHolder runnableHolder = (RunnableHolder) this.target;
                Runnable runnable = runnableHolder.runnable;
                // One-shot runnable: the field is cleared after a successful run, so a repeated
                // run() does nothing. If the runnable throws, the field is not cleared.
                if (runnable != null) {
                    runnable.run();
                    runnableHolder.runnable = null;
                    return;
                }
                return;
            case 6:
                ObservableHolder.dispatch((ObservableHolder) this.target);
                return;
            case 7:
                ((ValueSupplier) this.target).invoke();
                return;
            case 8:
                FilterState filterState = (FilterState) this.target;
                Intrinsics.checkNotNullParameter(filterState, "$seekCancelLambda");
                ValueSupplier valueSupplier = (ValueSupplier) filterState.cancelSupplier;
                // Nothing happens if no cancel supplier was set.
                if (valueSupplier != null) {
                    valueSupplier.invoke();
                    return;
                }
                return;
            case 9:
                ArrayList arrayList = (ArrayList) this.target;
                Intrinsics.checkNotNullParameter(arrayList, "$transitioningViews");
                TransitionUtils.setVisibility(4, arrayList);
                return;
            case 10:
                Object transitionOwner = this.target;
                Intrinsics.checkNotNullParameter(transitionOwner, "this$0");
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                // Completes the effect of every recorded transition operation against the owner,
                // in list order.
                for (FragmentOperation fragmentOperation : (List<FragmentOperation>) HiddenMembers.get(transitionOwner, "transitionInfos")) {
                    fragmentOperation.effect.complete(transitionOwner);
                }
                return;
            case 11:
                DropdownHolder dropdownHolder = (DropdownHolder) this.target;
                // The live popup state is applied first and then stored, so wasPaused-style
                // comparisons in the holder see the state that was just applied.
                boolean isPopupShowing = dropdownHolder.dropdown.isPopupShowing();
                dropdownHolder.applyPopupState(isPopupShowing);
                dropdownHolder.wasPopupShowing = isPopupShowing;
                return;
            case 12: {
                FontLoader fontLoader = (FontLoader) this.target;
                // A null callback means nobody is waiting for the result, so the fetch is skipped
                // entirely. The check runs under the same lock that guards the later callback
                // reads.
                synchronized (fontLoader.lock) {
                    if (fontLoader.callback == null) {
                        return;
                    }
                }
                try {
                    FontRequest fetch = fontLoader.fetch();
                    int resultCode = fetch.resultCode;
                    if (resultCode == 2) {
                        synchronized (fontLoader.lock) {
                        }
                    }
                    // Any result other than 0 becomes an exception, which the outer catch reports
                    // to the callback through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata emojiMetadata;
                    try {
                        // The two trace sections are nested, and each is closed in its own
                        // finally, so a failure while building the typeface or parsing the
                        // metadata still balances them.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequestConfig fontRequestConfig = fontLoader.config;
                        Context context2 = fontLoader.context;
                        fontRequestConfig.getClass();
                        Typeface buildTypeface = FontsContractCompat.buildTypeface(context2, null, new FontsContractCompat.FontInfo[]{new FontsContractCompat.FontInfo(fetch.fileName, 0, fetch.weight, fetch.italic, fetch.resultCode)});
                        MappedByteBuffer buffer = CoroutineScopes.openFontFile(fontLoader.context, fetch.fileName);
                        // A missing font buffer or a failed typeface build is treated like a fetch
                        // failure and goes to onFailed.
                        if (buffer == null || buildTypeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            emojiMetadata = new EmojiMetadata(buildTypeface, SmsAccessUtils.parseMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it may have changed during
                    // the unlocked fetch. A null callback at this point drops the metadata
                    // silently.
                    synchronized (fontLoader.lock) {
                        EmojiInitCallback initCallback = fontLoader.callback;
                        if (initCallback != null) {
                            initCallback.onMetadataLoaded(emojiMetadata);
                        }
                    }
                    // finish() runs on both the success and the failure paths, each time after the
                    // callback has been notified.
                    fontLoader.finish();
                    return;
                } catch (Throwable error) {
                    synchronized (fontLoader.lock) {
                        EmojiInitCallback failedCallback = fontLoader.callback;
                        if (failedCallback != null) {
                            failedCallback.onFailed(error);
                        }
                    }
                    fontLoader.finish();
                    return;
                }
            }
            case 13:
                Iterator it2 = ((Iterable) HiddenMembers.get(this.target, "OooOOO")).iterator();
                if (it2.hasNext()) {
                    InteropUtils.checkNotCast(it2.next());
                    throw null;
                }
                return;
            case 14:
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                // A null holder is ignored. Otherwise the holder fires with a null argument.
                if (callbackHolder != null) {
                    callbackHolder.fire(null);
                    return;
                }
                return;
            case 15:
                StreamCloser.closeQuietly((InputStream) this.target);
                return;
            case 16:
                SemaphoreTask semaphoreTask = (SemaphoreTask) this.target;
                Semaphore semaphore = semaphoreTask.semaphore;
                ResultListener2 resultListener2 = semaphoreTask.resultListener;
                if (resultListener2 != null) {
                    try {
                        // The result is fetched and delivered while one permit of the shared
                        // semaphore is held, and the finally block returns the permit. Without a
                        // listener, no permit is taken.
                        semaphore.acquire();
                        resultListener2.onResult(semaphoreTask.pendingAction.getResult());
                        return;
                    } catch (InterruptedException ignored) {
                        return;
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            case 17:
                ((PendingAction) this.target).perform();
                return;
            case 18:
                ContactInfoLoader contactInfoLoader = (ContactInfoLoader) this.target;
                ((TextView) contactInfoLoader.target).setText(contactInfoLoader.result);
                return;
            case 19:
                LifecycleEventState lifecycleEventState = (LifecycleEventState) this.target;
                int pausedCount = lifecycleEventState.pausedCount;
                LifecycleOwnerRegistry lifecycleOwnerRegistry = lifecycleEventState.registry;
                // ON_PAUSE is dispatched only when no pauses are outstanding, and wasPaused
                // records that it happened. For example, pausedCount 0 and stoppedCount 0 give
                // ON_PAUSE, then ON_STOP, then stopDispatched true.
                if (pausedCount == 0) {
                    lifecycleEventState.wasPaused = true;
                    lifecycleOwnerRegistry.handleEvent(EventType.ON_PAUSE);
                }
                // ON_STOP requires that a pause was dispatched, in this run or earlier. With
                // pausedCount 1 and wasPaused false, neither event fires.
                if (lifecycleEventState.stoppedCount == 0 && lifecycleEventState.wasPaused) {
                    lifecycleOwnerRegistry.handleEvent(EventType.ON_STOP);
                    lifecycleEventState.stopDispatched = true;
                    return;
                }
                return;
            case 20:
                ((DeferredStart) this.target).start();
                return;
            case 21:
                persistList();
                return;
            case 22:
                SideSheetSettle sideSheetSettle = (SideSheetSettle) this.target;
                // The pending flag is cleared before any work, so the holder no longer reports
                // this settle step as queued.
                sideSheetSettle.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetSettle.sheet;
                androidx.customview.widget.ViewDragHelper sheetDragHelper = sideSheetSettle.dragHelper;
                // While the drag helper is still settling, settling continues toward targetState.
                // Otherwise targetState is applied only when the sheet is settling (state 2).
                if (sheetDragHelper != null && sheetDragHelper.continueSettling(true)) {
                    sideSheetSettle.settle(sideSheetSettle.targetState);
                    return;
                } else if (sideSheetBehavior.getState() == 2) {
                    sideSheetBehavior.setState(sideSheetSettle.targetState);
                    return;
                } else {
                    return;
                }
            case 23:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 24:
                StarredChatScreen starredChatScreen2 = (StarredChatScreen) this.target;
                starredChatScreen2.getClass();
                try {
                    // As in case 2, a non-numeric thread id aborts silently, and then no type-2
                    // task is started.
                    EmojiInitCallback.registerScreen(Long.parseLong(StarredChatScreen.smsInfo.getSmsThreadid()), starredChatScreen2);
                    new MainScreenTask(starredChatScreen2, 2).execute(new Void[0]);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 25:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 26:
                dispatchMapSnapshot();
                return;
            case 27:
                IntentTimeoutTask intentTimeoutTask = (IntentTimeoutTask) this.target;
                // Logs the action of the intent that overran its time limit, then completes the
                // waiting task with a null result.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTimeoutTask.intent.getAction() + " finishing.");
                intentTimeoutTask.completionSource.trySetResult(null);
                return;
            case 28:
                MessagingService messagingService = (MessagingService) this.target;
                messagingService.getClass();
                ((EventStore) messagingService.eventStore).record(new ServiceTask(messagingService, 23));
                return;
            default:
                // Taken for any taskType outside 0 to 28.
                SessionRecorder sessionRecorder = (SessionRecorder) this.target;
                Intrinsics.checkNotNullParameter(sessionRecorder, "this$0");
                while (true) {
                    FilterState filterState2 = new FilterState();
                    FilterState filterState3 = new FilterState();
                    // Of the two fresh FilterState objects, only the second gets
                    // ErrorType.EventProcessing as its cancel supplier. Both are shared by the
                    // scheduled runnable and the session task.
                    filterState3.cancelSupplier = ErrorType.EventProcessing;
                    ViewFinder.schedule(new ScheduledRunnable(sessionRecorder, filterState3, filterState2, 7), new SessionTask(sessionRecorder, filterState3, filterState2), null, 10);
                }
        }
    }

    /**
     * Stores the deque in SharedPreferences under the holder's key as a single string.
     */
    private final void persistList() {
        PrefsListHolder prefsListHolder = (PrefsListHolder) this.target;
        // The lock on the deque is held while iterating and committing, so code that changes the
        // deque under the same lock cannot modify it in the middle of the walk.
        synchronized (prefsListHolder.list) {
            SharedPreferences.Editor edit = ((SharedPreferences) prefsListHolder.prefs).edit();
            String str = (String) prefsListHolder.key;
            StringBuilder sb = new StringBuilder();
            Iterator it = ((ArrayDeque) prefsListHolder.list).iterator();
            // Each entry is followed by the separator, so the string ends with one. For example,
            // entries "a" and "b" with separator "," are stored as "a,b,".
            while (it.hasNext()) {
                sb.append((String) it.next());
                sb.append((String) prefsListHolder.separator);
            }
            // commit() writes synchronously, so the calling thread blocks until the value is
            // saved.
            edit.putString(str, sb.toString()).commit();
        }
    }

    /**
     * Publishes one immutable copy of the cached entries, and only when the holder's reference is
     * marked.
     */
    private final void dispatchMapSnapshot() {
        CustomTabsIntentBuilder customTabsIntentBuilder = (CustomTabsIntentBuilder) this.target;
        ((AtomicReference) customTabsIntentBuilder.state).set(null);
        Map map = null;
        synchronized (customTabsIntentBuilder) {
            // The mark acts as a dirty flag. It is cleared after copying while the same cached
            // holder is kept, so a second call publishes nothing until something sets the mark
            // again.
            if (((AtomicMarkableReference) customTabsIntentBuilder.intent).isMarked()) {
                CachedMapHolder cachedMapHolder = (CachedMapHolder) ((AtomicMarkableReference) customTabsIntentBuilder.intent).getReference();
                synchronized (cachedMapHolder) {
                    // The entries are copied under the cached holder's own lock, so the published
                    // map cannot change if the holder's entries change later.
                    map = Collections.unmodifiableMap(new HashMap(cachedMapHolder.entries));
                }
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) customTabsIntentBuilder.intent;
                atomicMarkableReference.set((CachedMapHolder) atomicMarkableReference.getReference(), false);
            }
        }
        // The store write happens outside both locks. Nothing is written when the reference was
        // unmarked.
        if (map != null) {
            MapDispatchTarget mapDispatchTarget = (MapDispatchTarget) customTabsIntentBuilder.options;
            ((MapStore) mapDispatchTarget.store).putMap((String) mapDispatchTarget.key, map, customTabsIntentBuilder.enableInstantApps);
        }
    }
}
