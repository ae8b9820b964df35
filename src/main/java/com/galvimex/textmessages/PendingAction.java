/*
 * Deferred unit of work, run through perform, whose outcome is read afterwards.
 */
package com.galvimex.textmessages;

/**
 * Work queued to run later: perform() does it, getResult() reads what it produced.
 */
public interface PendingAction {
    void perform();

    Object getResult();
}
