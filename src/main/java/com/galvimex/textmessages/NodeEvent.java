/*
 * Callback through which layout graph nodes pass change notices to the nodes that depend on them.
 */
package com.galvimex.textmessages;

/**
 * Something in a layout graph that is told when a node it depends on has changed.
 */
public interface NodeEvent {
    void onEvent(NodeEvent source);
}
