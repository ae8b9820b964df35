/*
 * Takes the log source and drop count, and reports back through the given callback.
 */
package com.galvimex.textmessages;

/**
 * Records that events of a source were dropped: how many, reported back through the callback.
 */
public interface EventRecorder {
    void recordDrop(String source, long count, LogCallback callback);
}
