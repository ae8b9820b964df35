package com.galvimex.textmessages;

/**
 * Told the outcome of a PendingRequest.
 */
public interface RequestCallback {
}
