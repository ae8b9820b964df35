/*
 * Wraps an EmojiInitCallback so that on either outcome, success or failure, the executor that did
 * the load is shut down right after the callback runs.
 */
package com.galvimex.textmessages;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Hands the emoji font load result to callback and then shuts down the pool the load ran on.
 */
public final class ProviderCallback {
    public final EmojiInitCallback callback;
    public final ThreadPoolExecutor executor;

    public ProviderCallback(EmojiInitCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    /**
     * The finally block shuts the pool down even when the callback throws; that exception still
     * reaches the caller.
     */
    public final void onLoaded(Object metadataRepo) {
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    public final void onFailed(Throwable throwable) {
        try {
            callback.onFailure(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
