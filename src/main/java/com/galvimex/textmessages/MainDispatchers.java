/*
 * Exposes one shared main-thread dispatcher, built once when the class loads; messages from an
 * async handler are not held back by the looper's sync barriers.
 */
package com.galvimex.textmessages;

import android.os.Looper;

import androidx.core.os.HandlerCompat;

/**
 * The dispatcher of the main thread, on an asynchronous handler of the main looper.
 */
public final class MainDispatchers {
    public static final HandlerDispatcher main = new HandlerDispatcher(HandlerCompat.createAsync(Looper.getMainLooper()));

    private MainDispatchers() {
    }
}
