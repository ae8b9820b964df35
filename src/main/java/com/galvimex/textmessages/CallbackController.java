package com.galvimex.textmessages;

/**
 * Decides when the callbacks of a CallbackRegistry run.
 */
public interface CallbackController {
}
