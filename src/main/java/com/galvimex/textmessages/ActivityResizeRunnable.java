/*
 * Deferred resize report: CustomTabsCallbackStub.onActivityResized posts one per call, and run
 * replays it on the main thread to the stub's TabsEventCallback.
 */
package com.galvimex.textmessages;

import android.os.Bundle;

public final class ActivityResizeRunnable implements Runnable {
    public final CustomTabsCallbackStub callback;
    public final Bundle extras;
    public final int height;
    public final int width;

    public ActivityResizeRunnable(CustomTabsCallbackStub customTabsCallbackStub, int i, int i2, Bundle bundle) {
        this.callback = customTabsCallbackStub;
        this.height = i;
        this.width = i2;
        this.extras = bundle;
    }

    @Override public final void run() {
        // Height stays first and width second, the order in which the stub reads them from the
        // parcel.
        this.callback.callback.onActivityResized(this.height, this.width, this.extras);
    }
}
