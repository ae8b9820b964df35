/*
 * in holds only this element's bytes, and length is how many it holds; an IOException may
 * propagate out of visit.
 */
package com.galvimex.textmessages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the elements of a QueueFile one at a time: in gives the element's bytes and length its
 * size.
 */
public interface ElementVisitor {
    void visit(InputStream in, int length) throws IOException;
}
