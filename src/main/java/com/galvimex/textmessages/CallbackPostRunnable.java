/*
 * Shared deferred call for the two callbacks that take a string and a Bundle;
 * CustomTabsCallbackStub posts it to the main thread.
 */
package com.galvimex.textmessages;

import android.os.Bundle;

public final class CallbackPostRunnable implements Runnable {
    public final CustomTabsCallbackStub callback;
    public final Bundle extras;
    public final String name;
    public final int type;

    public CallbackPostRunnable(CustomTabsCallbackStub customTabsCallbackStub, String str, Bundle bundle, int i) {
        this.callback = customTabsCallbackStub;
        this.name = str;
        this.extras = bundle;
        this.type = i;
    }

    @Override public final void run() {
        // The stub passes 0 from extraCallback and 1 from onPostMessage. Any nonzero type takes
        // the onPostMessage branch, so name holds either a callback name or a message.
        switch (this.type) {
            case 0:
                this.callback.callback.extraCallback(this.name, this.extras);
                break;
            default:
                this.callback.callback.onPostMessage(this.name, this.extras);
                break;
        }
    }
}
