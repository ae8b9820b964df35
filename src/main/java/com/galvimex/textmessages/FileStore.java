/*
 * Holds the pieces a file-backed storage backend needs: a file system, a fixed
 * DefaultStoragePolicy, a path provider and a LazyValue built from a StoreInitializer. The set of
 * open files and the path converter are static, so every instance shares them.
 */
package com.galvimex.textmessages;

import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;

public final class FileStore implements StorageBackend {
    public static final LinkedHashSet openFiles;
    public static final PathConverter pathConverter;
    public final BaseFileSystem fileSystem;
    public final StoragePolicy policy;
    public final PathProvider pathProvider;
    public final LazyValue dispatcher;

    public FileStore(final StorageFileSystem fileSystem, final FilePathProvider pathProvider) {
        final DefaultStoragePolicy policy = DefaultStoragePolicy.INSTANCE;
        // Only fileSystem is null-checked; pathProvider is stored as given.
        Intrinsics.checkNotNullParameter(fileSystem, "fileSystem");
        this.fileSystem = fileSystem;
        this.policy = policy;
        this.pathProvider = pathProvider;
        this.dispatcher = new LazyValue(new StoreInitializer(this, 0));
    }

    static {
        openFiles = new LinkedHashSet();
        pathConverter = new PathConverter(17);
    }
}
