/*
 * Subscription contract: a listener added with an executor receives events on that executor until
 * it is passed to removeListener.
 */
package com.galvimex.textmessages;

import java.util.concurrent.Executor;

/**
 * Lets listeners subscribe to published events and unsubscribe again.
 */
public interface FirebaseStore {
    /**
     * The listener is called on the given executor.
     */
    void addListener(Executor executor, EventHandler listener);

    void removeListener(EventHandler listener);
}
