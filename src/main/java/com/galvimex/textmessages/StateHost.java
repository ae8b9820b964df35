package com.galvimex.textmessages;

/**
 * The owner whose state a StateHolder follows.
 */
public interface StateHost {
}
