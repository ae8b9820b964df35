package com.galvimex.textmessages;

/**
 * Entry point of the activity component for view components.
 */
public interface ConnectionListener {
}
