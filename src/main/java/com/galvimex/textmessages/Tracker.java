package com.galvimex.textmessages;

/**
 * Follows the work a Scheduler starts.
 */
public interface Tracker {
}
