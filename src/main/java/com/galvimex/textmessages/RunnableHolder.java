/*
 * Mutable holder for a runnable, so that after the runnable runs once the field can be cleared and
 * the same holder never runs it again.
 */
package com.galvimex.textmessages;

/**
 * Holds a runnable that RunnableTask kind 5 runs once and then forgets.
 */
public final class RunnableHolder {
    public Runnable runnable;

    public RunnableHolder(Runnable runnable) {
        this.runnable = runnable;
    }
}
