package com.galvimex.textmessages;

/**
 * What a FlowProvider observes values for.
 */
public interface FlowKey {
}
