/*
 * Adds no behaviour to StoragePolicy; the private constructor leaves INSTANCE as the only object.
 */
package com.galvimex.textmessages;

/**
 * The storage policy of a FileStore used by one process only; there is one instance.
 */
public final class DefaultStoragePolicy implements StoragePolicy {
    public static final DefaultStoragePolicy INSTANCE = new DefaultStoragePolicy();

    private DefaultStoragePolicy() {
    }
}
