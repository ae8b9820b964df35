package com.galvimex.textmessages;

/**
 * One session, paired with its Config in a StatePair.
 */
public final class Session {
}
