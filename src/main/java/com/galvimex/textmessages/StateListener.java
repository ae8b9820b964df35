package com.galvimex.textmessages;

/**
 * Marks the activity component, the scope of activity-bound dependencies.
 */
public interface StateListener {
}
