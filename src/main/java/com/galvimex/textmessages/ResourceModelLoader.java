/*
 * Pairs the application context with one of two delegates, a resource opener or a data loader.
 * Because the delegate is stored as a plain Object, code that uses it must check which kind it
 * holds.
 */
package com.galvimex.textmessages;

import android.content.Context;

/**
 * Loads a resource id of the app's package through a delegate: either a ResourceDecoderSource that
 * opens the resource directly, or a loader of the same data.
 */
public final class ResourceModelLoader implements DataLoader {
    public final Context context;
    public final Object delegate;

    public ResourceModelLoader(Context context, ResourceDecoderSource opener) {
        // Keeps the application context, so the loader does not hold on to the caller's activity
        // or service.
        this.context = context.getApplicationContext();
        this.delegate = opener;
    }

    public ResourceModelLoader(Context context, DataLoader loader) {
        this.context = context.getApplicationContext();
        this.delegate = loader;
    }
}
