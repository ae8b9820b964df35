/*
 * A value supplier that asks the store's path provider for a path, rejects relative ones and
 * returns the normalized form.
 */
package com.galvimex.textmessages;

import java.nio.file.Path;

/**
 * Works out, once, a FileStore's file path (kind 0): the provider's path, which must be absolute,
 * in normal form.
 */
public final class StoreInitializer implements ValueSupplier {
    public final FileStore store;
    public final int kind;

    public StoreInitializer(FileStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Path path = this.store.pathProvider.getPath();
        // A relative path would resolve against the process's working directory, so it is refused
        // with an IllegalStateException.
        if (!path.isAbsolute()) {
            throw new IllegalStateException("File path must be absolute: " + path);
        }
        // normalize drops . and resolves .. parts, e.g. /data/a/../b/./f becomes /data/b/f.
        return path.normalize();
    }
}
