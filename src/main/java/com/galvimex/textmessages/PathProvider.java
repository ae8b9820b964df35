/*
 * Supplies the file-system location of a store's backing file.
 */
package com.galvimex.textmessages;

import java.nio.file.Path;

/**
 * Gives the path of a store's file.
 */
public interface PathProvider {
    Path getPath();
}
