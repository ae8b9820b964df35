/*
 * Holds the AsyncDifferConfig, which carries the item callback and executors that list diffing
 * uses.
 */
package com.galvimex.textmessages;

import androidx.recyclerview.widget.AsyncDifferConfig;

/**
 * Diffs list updates off the main thread with the config's item callback.
 */
public final class AsyncDiffer {
    public final AsyncDifferConfig config;

    public AsyncDiffer(AsyncDifferConfig config) {
        this.config = config;
    }
}
