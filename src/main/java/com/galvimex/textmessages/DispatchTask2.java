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
import com.galvimex.textmessages.manageNoti.NotiReplyReceiver;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.SplashScreen;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.microsoft.clarity.ClarityConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

// Runs one of several deferred tasks, selected by taskType.
public final class DispatchTask2 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 13 have their own cases, and any other value runs
     * the default branch.
     */
    public final int taskType;
    /**
     * The types of first, second and third depend on taskType. run() casts them for each case, so
     * a mismatched argument throws ClassCastException.
     */
    public final Object first;
    public final Object third;
    public final Object second;

    public DispatchTask2(Object obj, Object obj2, Object obj3, int i) {
        this.taskType = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * End-call task (case 5). The phone number goes into second and the receiver into third, which
     * is the layout case 5 reads.
     */
    public DispatchTask2(Context context, EndCallReceiver receiver, String phoneNumber) {
        this.taskType = 5;
        this.first = context;
        this.third = receiver;
        this.second = phoneNumber;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Passed to ScheduledRunnable in the default branch and never reassigned.
        int i = 5;
        switch (this.taskType) {
            case 0:
                ((BiConsumer) this.first).accept((String) this.second, (ResultEntry) this.third);
                return;
            case 1:
                ViewGroup container = (ViewGroup) this.first;
                androidx.fragment.app.OooO0OO this$0 = (androidx.fragment.app.OooO0OO) this.third;
                Intrinsics.checkNotNullParameter(container, "$container");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The view transition is ended before the completion callback is notified.
                container.endViewTransition((View) this.second);
                this$0.OooO0OO.OooO00o.OooO0OO(this$0);
                return;
            case 2:
                androidx.fragment.app.OooO0oO transitionInfo = (androidx.fragment.app.OooO0oO) this.third;
                Intrinsics.checkNotNullParameter(transitionInfo, "this$0");
                androidx.fragment.app.OooOOOO inFragment = ((androidx.fragment.app.OooOoo0) this.first).OooO0OO;
                androidx.fragment.app.OooOOOO outFragment = ((androidx.fragment.app.OooOoo0) this.second).OooO0OO;
                TransitionSupport transitionSupport = TransitionHelpers.defaultSupport;
                Intrinsics.checkNotNullParameter(inFragment, "inFragment");
                Intrinsics.checkNotNullParameter(outFragment, "outFragment");
                Intrinsics.checkNotNullParameter(transitionInfo.OooOOO, "sharedElements");
                // When the flag is set, the outgoing fragment's enter callback is read; otherwise
                // the incoming fragment's is read.
                if (transitionInfo.OooOOOO) {
                    outFragment.getEnterTransitionCallback();
                } else {
                    inFragment.getEnterTransitionCallback();
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter((TransitionImpl) this.first, "$impl");
                Rect lastInEpicenterRect = (Rect) this.third;
                Intrinsics.checkNotNullParameter(lastInEpicenterRect, "$lastInEpicenterRect");
                // Writes the on-screen bounds of the view in second into the shared Rect held in
                // third.
                TransitionImpl.getBoundsOnScreen((View) this.second, lastInEpicenterRect);
                return;
            case 4:
                ImageLoaderFactory imageLoaderFactory = (ImageLoaderFactory) this.first;
                EmojiInitCallback emojiInitCallback = (EmojiInitCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                imageLoaderFactory.getClass();
                try {
                    EmojiFontConfig resolveProvider = EmojiConfigs.resolveProvider(imageLoaderFactory.context);
                    if (resolveProvider != null) {
                        FontLoader fontLoader = (FontLoader) ((FontProvider) resolveProvider.provider);
                        // The executor is assigned under the loader's lock, so threads that read
                        // it under the same lock see the new value.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = threadPoolExecutor;
                        }
                        ((FontProvider) resolveProvider.provider).load(new ProviderCallback(emojiInitCallback, threadPoolExecutor));
                        return;
                    }
                    // Thrown on purpose so the catch below reports the missing provider through
                    // onFailure and shuts the pool down.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    // Any failure here reports once and shuts down the pool, which cannot take new
                    // work afterwards.
                    emojiInitCallback.onFailure(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 5:
                Context context = (Context) this.first;
                EndCallReceiver endCallReceiver = (EndCallReceiver) this.third;
                String phoneNumber = (String) this.second;
                String str = EndCallReceiver.DEFAULT_ACTION;
                try {
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Ending the call needs permission to draw over other apps. Without it, the
                    // refusal is only logged and reported.
                    if (Settings.canDrawOverlays(context)) {
                        boolean z = SplashScreen.DEBUG;
                        Log.e("AppMsgTxtTag___", "endCallReceiverIntentDetailAct");
                        FirebaseAnalytics firebaseAnalytics = MyApplication.analytics;
                        // analytics can be null, so each report is guarded.
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.OooO00o(new Bundle(), "endCallReceiverIntentDetailAct");
                        }
                        long j = EndCallReceiver.DELAY_MS;
                        String action = EndCallReceiver.DEFAULT_ACTION;
                        endCallReceiver.getClass();
                        // Uses the receiver's fixed delay and default action, not values carried
                        // by this task.
                        EndCallReceiver.endCall(context, phoneNumber, j, action);
                    } else {
                        boolean z2 = SplashScreen.DEBUG;
                        Log.e("AppMsgTxtTag___", "endCallReceiverNoPermOverGrant");
                        FirebaseAnalytics firebaseAnalytics2 = MyApplication.analytics;
                        if (firebaseAnalytics2 != null) {
                            firebaseAnalytics2.OooO00o(new Bundle(), "endCallReceiverNoPermOverGrant");
                        }
                    }
                    return;
                } catch (Exception e) {
                    boolean z3 = SplashScreen.DEBUG;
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
                int i2 = NotiReplyReceiver.requestCode;
                SMSmsgModel sMSmsgModel = (SMSmsgModel) this.first;
                // A null message leaves nothing to reply to, so the task does nothing.
                if (sMSmsgModel != null) {
                    Context replyContext = (Context) this.second;
                    Intrinsics.checkNotNullParameter(replyContext, "<this>");
                    MmsSender mmsSender = new MmsSender(replyContext, 2);
                    String id = sMSmsgModel.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                    String phonenumber = sMSmsgModel.getPhonenumber();
                    Intrinsics.checkNotNullExpressionValue(phonenumber, "getPhonenumber(...)");
                    // The reply text comes from the FilterState held in third.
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
                // Defaults to rescheduling when the future's result cannot be read because of
                // interruption or failure.
                boolean z4 = true;
                try {
                    z4 = ((Boolean) ((Future) cancellable).get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                }
                synchronized (workDatabaseHolder.lock) {
                    WorkName fromId = WorkNames.fromId(workSpecInfo.id);
                    String str3 = fromId.name;
                    // The spec is removed only if the map still holds this exact instance, so a
                    // newer spec under the same name is kept.
                    if (workDatabaseHolder.getSpec(str3) == workSpecInfo) {
                        workDatabaseHolder.removeSpec(str3);
                    }
                    WorkLogger.get().log(WorkDatabaseHolder.TAG, WorkDatabaseHolder.class.getSimpleName() + " " + str3 + " executed; reschedule = " + z4);
                    // Listeners are called under the lock, after the removal, so they see the
                    // updated spec map.
                    Iterator it = ((ArrayList) workDatabaseHolder.listeners).iterator();
                    while (it.hasNext()) {
                        ((ExecutionListener) it.next()).onExecuted(fromId, z4);
                    }
                }
                return;
            case 9:
                SessionManager.OooO0O0((SessionManager) this.first, (Context) this.second, (SessionListener) this.third);
                return;
            case 10:
                // Cases 10 to 12 each wrap one metric type in a fresh PerfMetric and log it with
                // the app state held in third.
                PerfMetricLogger perfMetricLogger = (PerfMetricLogger) this.first;
                perfMetricLogger.getClass();
                MetricBuilder metricBuilderBuilder = PerfMetric.newBuilder();
                metricBuilderBuilder.ensureInitialized();
                ((PerfMetric) metricBuilderBuilder.message).setGaugeMetric((GaugeMetric) this.second);
                perfMetricLogger.log(metricBuilderBuilder, (AppState) this.third);
                return;
            case 11:
                PerfMetricLogger perfMetricLogger2 = (PerfMetricLogger) this.first;
                perfMetricLogger2.getClass();
                MetricBuilder metricBuilderBuilder2 = PerfMetric.newBuilder();
                metricBuilderBuilder2.ensureInitialized();
                ((PerfMetric) metricBuilderBuilder2.message).setTraceMetric((TraceMetric) this.second);
                perfMetricLogger2.log(metricBuilderBuilder2, (AppState) this.third);
                return;
            case 12:
                PerfMetricLogger perfMetricLogger3 = (PerfMetricLogger) this.first;
                perfMetricLogger3.getClass();
                MetricBuilder metricBuilderBuilder3 = PerfMetric.newBuilder();
                metricBuilderBuilder3.ensureInitialized();
                ((PerfMetric) metricBuilderBuilder3.message).setNetworkRequestMetric((NetworkRequestMetric) this.second);
                perfMetricLogger3.log(metricBuilderBuilder3, (AppState) this.third);
                return;
            case 13:
                ((WorkDatabaseHolder) ((WorkTagDao) this.first).database).enqueue((WorkRequestSpec) this.second, (WorkOptions) this.third);
                return;
            default:
                Application context2 = (Application) this.first;
                Intrinsics.checkNotNullParameter(context2, "$context");
                ClarityConfig config = (ClarityConfig) this.second;
                Intrinsics.checkNotNullParameter(config, "$config");
                LifecycleTracker lifecycleObserver = (LifecycleTracker) this.third;
                Intrinsics.checkNotNullParameter(lifecycleObserver, "$lifecycleObserver");
                // Defers Clarity setup to the background pool, passing the value 5 held in i.
                ViewFinder.schedule(new ScheduledRunnable(context2, config, lifecycleObserver, i), ThreadPools.BACKGROUND, null, 10);
                return;
        }
    }
}
