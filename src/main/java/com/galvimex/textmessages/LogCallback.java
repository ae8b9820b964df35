package com.galvimex.textmessages;

/**
 * Told the outcome of recording dropped events.
 */
public interface LogCallback {
}
