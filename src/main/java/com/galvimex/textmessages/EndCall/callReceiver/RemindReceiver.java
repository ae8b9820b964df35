package com.galvimex.textmessages.EndCall.callReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galvimex.textmessages.AppCoroutineScope;
import com.galvimex.textmessages.AppUtils;
import com.galvimex.textmessages.BottomSheetHelper;
import com.galvimex.textmessages.CallEndAlarmComponent;
import com.galvimex.textmessages.ChatScreenChecks;
import com.galvimex.textmessages.CoroutineContext2;
import com.galvimex.textmessages.CoroutineScopes;
import com.galvimex.textmessages.CornerTreatment;
import com.galvimex.textmessages.DispatcherHolder;
import com.galvimex.textmessages.EntryPoint;
import com.galvimex.textmessages.ResultKt;
import com.galvimex.textmessages.ScreenConfig;
import com.galvimex.textmessages.ShowReminderNotification;
import com.galvimex.textmessages.TaskDispatcher;
import com.galvimex.textmessages.screens.SplashScreen;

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
                    this.repository = ((CallEndAlarmComponent) (EntryPoint)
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

        boolean splashShown = SplashScreen.isSplashShown;
        Log.e("AppMsgTxtTag___", "reminder_receiver_called");

        final ScreenConfig screenConfig = ChatScreenChecks.getScreenConfig();
        final TaskDispatcher dispatcher = DispatcherHolder.dispatcher;
        final AppCoroutineScope scope = CoroutineScopes.createScope(
                AppUtils.plusContext(
                        screenConfig,
                        CoroutineContext2.INSTANCE
                )
        );

        final BottomSheetHelper repository = new BottomSheetHelper(context, 26);
        final String reminderId = intent.getStringExtra("reminderId");

        CornerTreatment.launch(
                scope,
                null, null,
                new ShowReminderNotification(
                        reminderId,
                        this,
                        repository,
                        null
                ),
                3
        );
    }
}
