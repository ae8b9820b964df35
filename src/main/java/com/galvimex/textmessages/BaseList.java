/*
 * A list whose mutability is one flag, set at construction; once the flag is false, ensureMutable
 * throws on every call.
 */
package com.galvimex.textmessages;

import java.util.AbstractList;

/**
 * Base of the protobuf repeated-field lists: a list that is mutable until it is made immutable,
 * after which every change throws UnsupportedOperationException.
 */
public abstract class BaseList extends AbstractList implements CopyableList {
    public boolean isMutable;

    public BaseList(boolean mutable) {
        this.isMutable = mutable;
    }

    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
