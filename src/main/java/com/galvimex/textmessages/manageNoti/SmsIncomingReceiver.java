/*
 * Hands each incoming broadcast to a ForegroundCheckCoroutine launched on the default dispatcher,
 * so onReceive returns at once and the work runs off the main thread.
 */
package com.galvimex.textmessages.manageNoti;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvimex.textmessages.ForegroundCheckCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SmsIncomingReceiver extends BroadcastReceiver {
    public static final int requestCode = 0;
    public long lastReceived;

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Launch the coroutine
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ForegroundCheckCoroutine(this, context, intent)
        );
    }

}
