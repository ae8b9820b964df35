package com.galvimex.textmessages;

/**
 * Where a data store keeps its data.
 */
public interface StorageBackend {
}
