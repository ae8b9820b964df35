package com.galvimex.textmessages;

/**
 * Handles events for the class it was made for.
 */
public interface EventHandler2 {
}
