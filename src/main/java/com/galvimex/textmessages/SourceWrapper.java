/*
 * Holds one WrappedSource reference, fixed at construction and never reassigned.
 */
package com.galvimex.textmessages;

public final class SourceWrapper {
    public final WrappedSource source;

    public SourceWrapper(WrappedSource source) {
        this.source = source;
    }
}
