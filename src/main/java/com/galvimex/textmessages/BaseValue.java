/*
 * The head of a job's handler list, telling through isClosed whether more handlers may still be
 * added.
 */
package com.galvimex.textmessages;

/**
 * The head of a job's list of handlers; a closed list takes no more handlers.
 */
public abstract class BaseValue {
    public abstract boolean isClosed();
}
