/*
 * Exception that keeps its message in its own field. The no-argument form uses a fixed
 * retrial-limit text and kind 1. The String form stores the given text with kind 0, and its null
 * check throws only after the superclass has been built. getMessage returns the stored field for
 * either kind.
 */
package com.galvimex.textmessages;

import kotlin.jvm.internal.Intrinsics;

public final class RetrialLimitException extends Exception {
    public final int kind;
    public final String message;

    public RetrialLimitException() {
        super("Worker has surpassed the retrial limit!");
        this.kind = 1;
        this.message = "Worker has surpassed the retrial limit!";
    }

    public RetrialLimitException(String str) {
        super(str);
        this.kind = 0;
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        switch (this.kind) {
            case 0:
                return this.message;
            default:
                return this.message;
        }
    }
}
