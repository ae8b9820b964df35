package com.galvimex.textmessages.manageNoti;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvimex.textmessages.CoroutineDispatchers;
import com.galvimex.textmessages.CoroutineScopes;
import com.galvimex.textmessages.ForegroundCheckCoroutine;
import com.galvimex.textmessages.so;

public final class SmsIncomingReceiver extends BroadcastReceiver {
    public static final int requestCode = 0;
    public long lastReceived;

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Launch the coroutine
        so.launchCoroutine(
                CoroutineScopes.createScope(CoroutineDispatchers.defaultDispatcher),
                null,
                null,
                new ForegroundCheckCoroutine(this, context, intent),
                3
        );
    }

}
