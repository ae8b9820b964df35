/*
 * Holds one Session, whose list gathers interactions in a plain ArrayList that has no
 * synchronization of its own.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;

/**
 * Collects the user interactions of the current recording session.
 */
public final class InteractionObserver {
    public final Session session = new Session();

    /** The interactions recorded so far. */
    public static final class Session {
        public final ArrayList userInteractions = new ArrayList();
    }
}
