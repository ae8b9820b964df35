package com.galvimex.textmessages;

import java.util.AbstractList;

/**
 * Base of a read-only protobuf list view; the subclass supplies get and size.
 */
public abstract class BaseAbstractList extends AbstractList {
}
