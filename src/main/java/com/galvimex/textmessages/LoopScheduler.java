package com.galvimex.textmessages;

/**
 * An event loop that runs queued tasks on the thread that waits for a coroutine.
 */
public interface LoopScheduler {
}
