package com.galvimex.textmessages.EndCall.callReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galvimex.textmessages.BottomSheetHelper;
import com.galvimex.textmessages.CallEndAlarmComponent;
import com.galvimex.textmessages.ResultKt;
import com.galvimex.textmessages.ShowReminderNotificationKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class RemindReceiver extends BroadcastReceiver {

    public static final int ZERO_VALUE = (int) '\u0000';
    public volatile boolean initialized = false;
    public final Object lock = new Object();

    public BottomSheetHelper repository;

    // Resolves the injected dependency once, guarded by double-checked locking.
    public final void ensureInitialized(Context context, Intent intent) {

        if (!initialized) {

            synchronized (lock) {
                if (!initialized) {
                    this.repository = ((CallEndAlarmComponent)
                            ResultKt.getEntryPoint(context)).getAlarmScheduler();
                    initialized = true;
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ensureInitialized(context, intent);
        if (context == null || intent == null) return;
        Log.e("AppMsgTxtTag___", "reminder_receiver_called");

        final CompletableJob screenConfig = SupervisorKt.SupervisorJob(null);
        final CoroutineDispatcher dispatcher = Dispatchers.getIO();
        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                screenConfig.plus(
                        dispatcher
                )
        );

        final BottomSheetHelper repository = new BottomSheetHelper(context, 26);
        final String reminderId = intent.getStringExtra("reminderId");

        BuildersKt.launch(
                scope,
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> ShowReminderNotificationKt.showReminderNotification(
                        reminderId,
                        this,
                        repository,
                        continuation
                )
        );
    }
}
