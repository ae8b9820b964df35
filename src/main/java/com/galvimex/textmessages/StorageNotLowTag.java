/*
 * Holds the prefixed log tag for storage-not-low tracking, built once when the class loads.
 */
package com.galvimex.textmessages;

public abstract class StorageNotLowTag {
    public static final String TAG;

    static {
        String tag = WorkLogger.tagWithPrefix("StorageNotLowTracker");
        TAG = tag;
    }
}
