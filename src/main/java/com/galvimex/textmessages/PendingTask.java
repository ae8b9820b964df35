/*
 * Completion callback that receives the ending cause, which is null on normal completion.
 */
package com.galvimex.textmessages;

/**
 * A task run once what it waits for is over; cause is null when it ended normally.
 */
public interface PendingTask extends CompletionCallback {
    void invoke(Throwable cause);
}
