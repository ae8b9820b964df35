/*
 * Carries an Intent and its options Bundle, both fixed at construction. launchUrl can be called
 * more than once on the same request.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * A built Custom Tabs intent and its launch options.
 */
public final class LaunchRequest {
    public final int kind;
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public LaunchRequest(int kind, Intent intent, Bundle startAnimationBundle) {
        this.kind = kind;
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    /** Opens url in the Custom Tab. */
    public void launchUrl(Context context, Uri url) {
        // setData changes the stored intent itself, so each launch replaces the URL from the
        // previous one.
        intent.setData(url);
        // The bundle is passed as the activity options, and it may be null.
        context.startActivity(intent, startAnimationBundle);
    }
}
