package com.galvimex.textmessages;

/**
 * A file system that a FileStore reads and writes its files in.
 */
public abstract class BaseFileSystem {
}
