package com.galvimex.textmessages;

/**
 * How a FileStore coordinates access to its file between writers.
 */
public interface StoragePolicy {
}
