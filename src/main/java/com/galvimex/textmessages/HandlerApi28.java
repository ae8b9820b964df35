/*
 * Thin static wrapper; callers must be on API 28 or higher, where Handler.createAsync exists.
 */
package com.galvimex.textmessages;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler calls added in API 28.
 */
public final class HandlerApi28 {
    private HandlerApi28() {
    }

    /**
     * Messages of the returned handler are not held back by vsync barriers.
     */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
