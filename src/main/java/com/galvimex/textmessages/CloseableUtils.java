/*
 * Gives the close handling of try-with-resources to code that manages a resource by hand.
 */
package com.galvimex.textmessages;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a resource at the end of a block: when the block failed with cause, an error from
 * closing is added to cause as suppressed instead of hiding it.
 */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        // With no earlier failure, an error from close reaches the caller unchanged.
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            // Any Throwable from close, even an Error, is attached to cause and swallowed here, so
            // nothing escapes this branch.
            cause.addSuppressed(closeError);
        }
    }
}
