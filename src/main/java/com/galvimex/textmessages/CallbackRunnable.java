/*
 * Deferred call for the four callbacks that carry only a Bundle; CustomTabsCallbackStub chooses
 * the target through the type code it passes.
 */
package com.galvimex.textmessages;

import android.os.Bundle;

public final class CallbackRunnable implements Runnable {
    public final int callbackType;
    public final CustomTabsCallbackStub callback;
    public final Bundle extras;

    public CallbackRunnable(int i, Bundle bundle, CustomTabsCallbackStub customTabsCallbackStub) {
        this.callbackType = i;
        this.callback = customTabsCallbackStub;
        this.extras = bundle;
    }

    @Override public final void run() {
        // Codes used by the stub: 0 unminimized, 1 message channel ready, 2 warmup completed, 3
        // minimized. Any other value also reaches onMinimized.
        switch (this.callbackType) {
            case 0:
                this.callback.callback.onUnminimized(this.extras);
                break;
            case 1:
                this.callback.callback.onMessageChannelReady(this.extras);
                break;
            case 2:
                this.callback.callback.onWarmupCompleted(this.extras);
                break;
            default:
                this.callback.callback.onMinimized(this.extras);
                break;
        }
    }
}
