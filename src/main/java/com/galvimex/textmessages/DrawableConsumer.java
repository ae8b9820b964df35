/*
 * Implementers report success or failure through the callback, not through a return value.
 */
package com.galvimex.textmessages;

/**
 * Loads the emoji font metadata in the background and reports the outcome to the callback.
 */
public interface DrawableConsumer {
    void initialize(EmojiInitCallback callback);
}
