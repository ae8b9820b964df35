/*
 * Wraps one OnBackInvokedCallback for a view's window. startListening registers it with the view's
 * dispatcher and stopListening unregisters it. A non-null callback is what marks the registrar as
 * listening.
 */
package com.galvimex.textmessages;

import android.os.Build;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Registers a back handler with the back dispatcher of a view's window (Android 13 and later), so a
 * back gesture reaches the handler while it listens.
 */
public final class BackCallbackRegistrar {
    private OnBackInvokedCallback callback;

    /**
     * A registrar, or null before Android 13, where back presses reach the dialog or activity
     * instead.
     */
    public static BackCallbackRegistrar create() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new BackCallbackRegistrar() : null;
    }

    /**
     * Starts sending back gestures to the handler; overlay gives it priority over the window's own
     * callbacks. Listening twice keeps the first registration.
     */
    public void startListening(BackEventHandler handler, View view, boolean overlay) {
        if (callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // When the view has no dispatcher, nothing is registered and callback stays null, so a
        // later call can try again.
        if (dispatcher == null) {
            return;
        }
        // Kept in the field because unregistering needs this same callback instance.
        callback = handler::handleBackInvoked;
        dispatcher.registerOnBackInvokedCallback(overlay ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public void stopListening(View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher != null && callback != null) {
            dispatcher.unregisterOnBackInvokedCallback(callback);
        }
        // Cleared even when no dispatcher was found, so the next startListening registers anew.
        callback = null;
    }
}
