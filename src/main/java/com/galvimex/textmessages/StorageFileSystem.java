package com.galvimex.textmessages;

/**
 * The device's own file system, as a FileStore's file system.
 */
public final class StorageFileSystem extends BaseFileSystem {
}
