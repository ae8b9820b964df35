package com.galvimex.textmessages;

/**
 * A source of data held by a SourceWrapper.
 */
public interface WrappedSource {
}
