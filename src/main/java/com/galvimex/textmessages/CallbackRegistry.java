/*
 * Holds a CallbackController and two hash sets that start empty; nothing here adds to, reads or
 * clears them.
 */
package com.galvimex.textmessages;

import java.util.HashSet;

public final class CallbackRegistry {
    public final HashSet activeCallbacks = new HashSet();
    public final CallbackController controller;
    public final HashSet pendingCallbacks = new HashSet();

    public CallbackRegistry(CallbackController controller) {
        this.controller = controller;
    }
}
