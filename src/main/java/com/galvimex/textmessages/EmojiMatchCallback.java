/*
 * Lets a caller act on each emoji span found, given as text with start and end offsets, and stop
 * the scan early.
 */
package com.galvimex.textmessages;

/**
 * Called for each emoji found in a text; the result is what the scan hands back when done.
 */
public interface EmojiMatchCallback {
    /**
     * Returns false to stop the scan at this emoji.
     */
    boolean acceptMatch(CharSequence text, int start, int end, EmojiMetadata metadata);

    Object getSelf();
}
