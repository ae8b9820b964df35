/*
 * Finds the Application behind a context. It first unwraps ContextWrapper layers through
 * getBaseContext, then tries getApplicationContext, and throws IllegalStateException when neither
 * yields an Application.
 */
package com.galvimex.textmessages;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The application of a context, which the dependency wiring provides both as the Application and
 * as the application Context.
 */
public final class ViewModelFactory {
    private ViewModelFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T resolve(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            // Checked before unwrapping because an Application is itself a ContextWrapper, and
            // following its base context would go past it.
            if (current instanceof Application) {
                // The cast is unchecked, so a caller expecting some other type gets a
                // ClassCastException at its own assignment.
                return (T) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        Context application = context.getApplicationContext();
        if (application instanceof Application) {
            return (T) application;
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }
}
