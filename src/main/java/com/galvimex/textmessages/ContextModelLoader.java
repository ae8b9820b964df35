/*
 * Holds the application context and a kind that selects which models the loader serves.
 */
package com.galvimex.textmessages;

import android.content.Context;

/**
 * Loader that reads its model through the application's content resolver; kind picks which
 * models (2: content uris of media).
 */
public final class ContextModelLoader implements DataLoader {
    public final Context context;
    public final int kind;

    public ContextModelLoader(Context context, int kind) {
        // Only the application context is kept, so an activity context passed in is not retained.
        this.context = context.getApplicationContext();
        this.kind = kind;
    }
}
