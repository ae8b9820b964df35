package com.galvimex.textmessages;

/**
 * Entry point of the activity component for fragment components.
 */
public interface SessionCallbacks {
}
