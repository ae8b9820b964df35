/*
 * Holds the preferences, the scheduled executor and the queue that a topic store works with;
 * instanceRef is static and shared by all instances.
 */
package com.galvimex.textmessages;

import android.content.SharedPreferences;

import java.lang.ref.Reference;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Store of the pending topic subscribe and unsubscribe operations, kept in preferences as the
 * queue; instanceRef holds the one instance while it is in use.
 */
public final class TopicCache {
    public static Reference instanceRef;

    public final SharedPreferences preferences;
    public final ScheduledThreadPoolExecutor executor;
    /**
     * The constructor does not set queue, so it stays null until it is assigned from outside.
     */
    public PrefsListHolder queue;

    public TopicCache(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        this.preferences = preferences;
        this.executor = executor;
    }
}
