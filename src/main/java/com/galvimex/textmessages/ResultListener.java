package com.galvimex.textmessages;

/**
 * Receives the result of a call; implementations are also ResultCallbacks, which the callers
 * deliver the result to.
 */
public interface ResultListener {
}
