/*
 * Single lookup from a key to the flow of its observed values.
 */
package com.galvimex.textmessages;

import kotlinx.coroutines.flow.Flow;

/**
 * Gives the flow of values observed for a key.
 */
public interface FlowProvider {
    Flow<?> observe(FlowKey key);
}
