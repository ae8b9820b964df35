/*
 * Deferred relationship-validation result: CustomTabsCallbackStub posts it, and run replays it on
 * the main thread to the stub's TabsEventCallback.
 */
package com.galvimex.textmessages;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipValidationRunnable implements Runnable {
    public final CustomTabsCallbackStub callback;
    public final Bundle extras;
    public final int relation;
    public final Uri uri;
    public final boolean validated;

    public RelationshipValidationRunnable(CustomTabsCallbackStub customTabsCallbackStub, int i, Uri uri, boolean z, Bundle bundle) {
        this.callback = customTabsCallbackStub;
        this.uri = uri;
        this.relation = i;
        this.validated = z;
        this.extras = bundle;
    }

    @Override public final void run() {
        // validated is the boolean the stub decoded from a parcel int, where any nonzero value
        // means true.
        this.callback.callback.onRelationshipValidationResult(this.relation, this.uri, this.validated, this.extras);
    }
}
