/*
 * Wraps the Context from which app facts for messaging requests are read.
 */
package com.galvimex.textmessages;

import android.content.Context;

/**
 * Facts about the app that messaging requests carry, read from its context.
 */
public final class AppMetadata {
    public final Context context;

    public AppMetadata(Context context) {
        this.context = context;
    }
}
