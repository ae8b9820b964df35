/*
 * Provides a shared Path for "/", resolved against the default file system when the class loads.
 */
package com.galvimex.textmessages;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The root path of a resource file system.
 */
public final class ResourceRoots {
    public static final Path ROOT = Paths.get("/");

    private ResourceRoots() {
    }
}
