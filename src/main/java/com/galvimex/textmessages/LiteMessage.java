/*
 * Base for messages whose operations are chosen by number through invokeMethod. newMutableInstance
 * calls it with its own number and casts the result.
 */
package com.galvimex.textmessages;

/**
 * A generated lite message: its fields live in the subclass, and the fields it does not know are
 * kept in unknownFields. invokeMethod runs one of the generated per-type operations, numbered
 * as MethodToInvoke's ordinal plus one.
 */
public abstract class LiteMessage extends BaseMessage {
    /**
     * Every message starts with the shared DEFAULT store rather than a store of its own.
     */
    public UnknownFieldStore unknownFields = UnknownFieldStore.DEFAULT;

    public abstract Object invokeMethod(int method);

    public LiteMessage newMutableInstance() {
        // The number is the ordinal plus one, so an ordinal of 0 would be sent as 1. The cast
        // requires the subclass to return a LiteMessage for this number.
        return (LiteMessage) invokeMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal() + 1);
    }
}
