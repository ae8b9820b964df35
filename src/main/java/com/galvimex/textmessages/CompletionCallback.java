package com.galvimex.textmessages;

/**
 * A handler registered to run when a job completes.
 */
public interface CompletionCallback {
}
