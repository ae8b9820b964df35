package com.galvimex.textmessages;

/**
 * How a StateHolder reads its owner's state.
 */
public interface StateConfig {
}
