package com.galvimex.textmessages;

/**
 * Entry points the retained component offers to the activities it outlives.
 */
public interface ServiceHook extends ComponentEntryPoint {
}
