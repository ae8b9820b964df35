/*
 * Packs three untyped objects and an integer code into one Runnable, so that work from unrelated
 * parts of the app can be queued as a single type and run later. The constructor stores the
 * objects in first, second and third. run() then uses taskType to pick a branch that casts them to
 * that branch's types and makes its calls. Branches cover fragment view transitions, emoji font
 * loading, ending a phone call after an overlay-permission check, intent handling, replying to an
 * SMS, finishing a work item, performance metric logging, starting work and scheduling a
 * background task. Instances share no state, and each run() uses only its own four fields.
 */
package com.galvimex.textmessages;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.textmessages.EndCall.callReceiver.EndCallReceiver;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.sms_fb.MyApplication;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController;
import androidx.work.WorkerParameters;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpecKt;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.microsoft.clarity.ClarityConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.jvm.internal.Intrinsics;

// Runs one of several deferred tasks, selected by taskType.
public final class DispatchTask2 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 13 have their own cases, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int taskType;
    /**
     * The meaning and type of first, second and third change with taskType. An object of the wrong
     * type for its branch fails with ClassCastException when run() casts it.
     */
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Arguments map in order: obj to first, obj2 to second, obj3 to third, and i to taskType.
     */
    public DispatchTask2(Object obj, Object obj2, Object obj3, int i) {
        this.taskType = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes taskType at 5 and stores the fields in the slots that case 5 reads: the context in
     * first, the phone number in second and the receiver in third.
     */
    public DispatchTask2(Context context, EndCallReceiver receiver, String phoneNumber) {
        this.taskType = 5;
        this.first = context;
        this.third = receiver;
        this.second = phoneNumber;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // i is only read by the default branch, where it is passed as the last argument to
        // ScheduledRunnable.
        int i = 5;
        switch (this.taskType) {
            case 0:
                ((BiConsumer) this.first).accept((String) this.second, (ResultEntry) this.third);
                return;
            case 1:
                ViewGroup container = (ViewGroup) this.first;
                SpecialEffectsController.Operation this$0 = (SpecialEffectsController.Operation) this.third;
                Intrinsics.checkNotNullParameter(container, "$container");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The view transition on the container is ended first, and only then is the
                // operation marked complete.
                container.endViewTransition((View) this.second);
                this$0.complete();
                return;
            case 2:
                Object transitionInfo = this.third;
                // The null check is made on third, even though it is only named this$0 in the
                // error message.
                Intrinsics.checkNotNullParameter(transitionInfo, "this$0");
                Fragment inFragment = ((SpecialEffectsController.Operation) this.first).getFragment();
                Fragment outFragment = ((SpecialEffectsController.Operation) this.second).getFragment();
                Intrinsics.checkNotNullParameter(inFragment, "inFragment");
                Intrinsics.checkNotNullParameter(outFragment, "outFragment");
                // The three hidden members are read by name through HiddenMembers. lastInViews
                // must be non-null, and a null isPop would throw NullPointerException when it is
                // unboxed.
                Intrinsics.checkNotNullParameter(HiddenMembers.get(transitionInfo, "lastInViews"), "sharedElements");
                // When isPop is true, the callback getter is called on the outgoing fragment, and
                // otherwise on the incoming one. The value returned is discarded.
                if ((Boolean) HiddenMembers.get(transitionInfo, "isPop")) {
                    HiddenMembers.call(outFragment, "getEnterTransitionCallback");
                } else {
                    HiddenMembers.call(inFragment, "getEnterTransitionCallback");
                }
                return;
            case 3:
                // The impl object is only checked for null here, because getBoundsOnScreen is
                // called statically.
                Intrinsics.checkNotNullParameter((TransitionImpl) this.first, "$impl");
                Rect lastInEpicenterRect = (Rect) this.third;
                Intrinsics.checkNotNullParameter(lastInEpicenterRect, "$lastInEpicenterRect");
                TransitionImpl.getBoundsOnScreen((View) this.second, lastInEpicenterRect);
                return;
            case 4:
                ImageLoaderFactory imageLoaderFactory = (ImageLoaderFactory) this.first;
                EmojiInitCallback emojiInitCallback = (EmojiInitCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                // getClass() throws NullPointerException for a null factory before any font work
                // starts.
                imageLoaderFactory.getClass();
                try {
                    EmojiFontConfig resolveProvider = EmojiConfigs.resolveProvider(imageLoaderFactory.context);
                    if (resolveProvider != null) {
                        FontLoader fontLoader = (FontLoader) ((FontProvider) resolveProvider.provider);
                        // The executor is assigned while holding fontLoader.lock, and load() is
                        // called only after the lock has been released.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = threadPoolExecutor;
                        }
                        ((FontProvider) resolveProvider.provider).load(new ProviderCallback(emojiInitCallback, threadPoolExecutor));
                        return;
                    }
                    // A missing provider is thrown inside the try block, so it takes the same
                    // catch path as any failure in resolveProvider or load.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    // On any failure the callback is told and the pool is shut down. On success
                    // the pool is left running for the provider callback.
                    emojiInitCallback.onFailure(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 5:
                Context context = (Context) this.first;
                EndCallReceiver endCallReceiver = (EndCallReceiver) this.third;
                String phoneNumber = (String) this.second;
                try {
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The call is ended only when the overlay permission is granted. Otherwise
                    // only a no-permission event is logged.
                    if (Settings.canDrawOverlays(context)) {
                        Log.e("AppMsgTxtTag___", "endCallReceiverIntentDetailAct");
                        FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;
                        // Analytics may not be set up yet. In that case the event is skipped, but
                        // the log line above is still written.
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent("endCallReceiverIntentDetailAct", new Bundle());
                        }
                        long j = EndCallReceiver.DELAY_MS;
                        String action = EndCallReceiver.DEFAULT_ACTION;
                        // getClass() fails fast on a null receiver, even though endCall is static.
                        endCallReceiver.getClass();
                        // Uses the receiver's default delay and default action constants.
                        EndCallReceiver.endCall(context, phoneNumber, j, action);
                    } else {
                        Log.e("AppMsgTxtTag___", "endCallReceiverNoPermOverGrant");
                        FirebaseAnalytics firebaseAnalytics2 = MyApplication.analytics;
                        if (firebaseAnalytics2 != null) {
                            firebaseAnalytics2.logEvent("endCallReceiverNoPermOverGrant", new Bundle());
                        }
                    }
                    return;
                } catch (Exception e) {
                    Log.e("AppMsgTxtTag___", "endCallReceiverNoIntentDetailAct");
                    FirebaseAnalytics firebaseAnalytics3 = MyApplication.analytics;
                    if (firebaseAnalytics3 != null) {
                        AnalyticsLogger.logEvent(firebaseAnalytics3, "endCallReceiverNoIntentDetailAct");
                        return;
                    }
                    return;
                }
            case 6:
                Intent intent = (Intent) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                IntentHandler intentHandler = (IntentHandler) this.first;
                intentHandler.getClass();
                try {
                    intentHandler.handleIntent(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            case 7:
                SMSmsgModel sMSmsgModel = (SMSmsgModel) this.first;
                // A null message model makes this branch do nothing.
                if (sMSmsgModel != null) {
                    Context replyContext = (Context) this.second;
                    Intrinsics.checkNotNullParameter(replyContext, "<this>");
                    MmsSender mmsSender = new MmsSender(replyContext, 2);
                    String id = sMSmsgModel.getId();
                    // Each getter result is checked, so a null id, phone number or thread id
                    // throws before anything is sent.
                    Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                    String phonenumber = sMSmsgModel.getPhonenumber();
                    Intrinsics.checkNotNullExpressionValue(phonenumber, "getPhonenumber(...)");
                    // The reply text is taken from the FilterState held in third.
                    String str2 = (String) ((FilterState) this.third).value;
                    String threadId = sMSmsgModel.getThreadId();
                    Intrinsics.checkNotNullExpressionValue(threadId, "getThreadId(...)");
                    mmsSender.send(id, phonenumber, str2, threadId, null, sMSmsgModel, true);
                    return;
                }
                return;
            case 8:
                WorkDatabaseHolder workDatabaseHolder = (WorkDatabaseHolder) this.first;
                Cancellable cancellable = (Cancellable) this.second;
                WorkSpecInfo workSpecInfo = (WorkSpecInfo) this.third;
                workDatabaseHolder.getClass();
                // The reschedule flag defaults to true, and it stays true if the future is
                // interrupted or completes with an exception.
                boolean z4 = true;
                try {
                    z4 = ((Boolean) ((Future) cancellable).get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                }
                synchronized (workDatabaseHolder.lock) {
                    WorkGenerationalId fromId = WorkSpecKt.generationalId(workSpecInfo.id);
                    String str3 = fromId.getWorkSpecId();
                    // The spec is removed only if the stored entry is this same instance (identity
                    // comparison), so a different spec saved under the same id is kept.
                    if (workDatabaseHolder.getSpec(str3) == workSpecInfo) {
                        workDatabaseHolder.removeSpec(str3);
                    }
                    WorkLogger.get().log(WorkDatabaseHolder.TAG, WorkDatabaseHolder.class.getSimpleName() + " " + str3 + " executed; reschedule = " + z4);
                    // Each listener is notified with the generational id and the reschedule flag
                    // while workDatabaseHolder.lock is still held.
                    Iterator it = ((ArrayList) workDatabaseHolder.listeners).iterator();
                    while (it.hasNext()) {
                        ((ExecutionListener) it.next()).onExecuted(fromId, z4);
                    }
                }
                return;
            case 9:
                SessionManager.setAppContextAndFlushStartSession((SessionManager) this.first, (Context) this.second, (PerfSession) this.third);
                return;
            case 10:
                // Cases 10 to 12 each log one metric type with the app state held in third.
                TransportManager perfMetricLogger = (TransportManager) this.first;
                perfMetricLogger.getClass();
                perfMetricLogger.log((GaugeMetric) this.second, (ApplicationProcessState) this.third);
                return;
            case 11:
                TransportManager perfMetricLogger2 = (TransportManager) this.first;
                perfMetricLogger2.getClass();
                perfMetricLogger2.log((TraceMetric) this.second, (ApplicationProcessState) this.third);
                return;
            case 12:
                TransportManager perfMetricLogger3 = (TransportManager) this.first;
                perfMetricLogger3.getClass();
                perfMetricLogger3.log((NetworkRequestMetric) this.second, (ApplicationProcessState) this.third);
                return;
            case 13:
                ((WorkLauncherImpl) this.first).getProcessor().startWork((StartStopToken) this.second, (WorkerParameters.RuntimeExtras) this.third);
                return;
            // Every three-field check must pass before the ScheduledRunnable is built. It is then
            // scheduled on the BACKGROUND pool with a null argument and 10.
            default:
                Application context2 = (Application) this.first;
                Intrinsics.checkNotNullParameter(context2, "$context");
                ClarityConfig config = (ClarityConfig) this.second;
                Intrinsics.checkNotNullParameter(config, "$config");
                ActivityLifecycleTracker lifecycleObserver = (ActivityLifecycleTracker) this.third;
                Intrinsics.checkNotNullParameter(lifecycleObserver, "$lifecycleObserver");
                ViewFinder.schedule(new ScheduledRunnable(context2, config, lifecycleObserver, i), ThreadPools.BACKGROUND, null, 10);
                return;
        }
    }
}
