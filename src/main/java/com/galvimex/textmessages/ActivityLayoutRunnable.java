/*
 * Carries one layout report from the binder thread to the main thread:
 * CustomTabsCallbackStub.onActivityLayout builds it and posts it to its main-looper handler, and
 * run hands the stored values to the stub's TabsEventCallback.
 */
package com.galvimex.textmessages;

import android.os.Bundle;

public final class ActivityLayoutRunnable implements Runnable {
    public final CustomTabsCallbackStub callback;
    public final Bundle extras;
    public final int flags;
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public ActivityLayoutRunnable(CustomTabsCallbackStub customTabsCallbackStub, int i, int i2, int i3, int i4, int i5, Bundle bundle) {
        this.callback = customTabsCallbackStub;
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
        this.flags = i5;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        // The argument order matches the stub's onActivityLayout, so the fifth int, stored as
        // flags, is the value the stub received as visibleEdge.
        this.callback.callback.onActivityLayout(this.left, this.top, this.right, this.bottom, this.flags, this.extras);
    }
}
