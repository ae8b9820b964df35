package com.galvimex.textmessages;

/**
 * Entry point of the retained component from which the activity component is built.
 */
public interface ComponentEntryPoint {
}
