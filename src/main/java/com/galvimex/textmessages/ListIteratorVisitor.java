/*
 * Callback that receives a raw ListIterator to walk a list.
 */
package com.galvimex.textmessages;

import java.util.ListIterator;

public interface ListIteratorVisitor {
    void visit(ListIterator iterator);
}
