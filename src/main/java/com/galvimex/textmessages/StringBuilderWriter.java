/*
 * An element visitor that writes lengths into a shared builder; the first flag puts the separator
 * only between entries, e.g. lengths 3, 10, 7 give "3, 10, 7". first stays false afterwards, so a
 * second pass with the same instance would start with ", ".
 */
package com.galvimex.textmessages;

import java.io.InputStream;

/**
 * Appends each QueueFile element's length to a text, separated by ", ".
 */
public final class StringBuilderWriter implements ElementVisitor {
    public final StringBuilder builder;
    public boolean first = true;

    public StringBuilderWriter(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void visit(InputStream in, int length) {
        if (this.first) {
            this.first = false;
        } else {
            this.builder.append(", ");
        }
        this.builder.append(length);
    }
}
