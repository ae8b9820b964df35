/*
 * Static hooks on a LiteMessage's unknownFields: one freezes the set, the other swaps the shared
 * DEFAULT for a private mutable set before fields are merged into it.
 */
package com.galvimex.textmessages;

/**
 * Schema of the unknown fields of lite messages: reaches a LiteMessage's UnknownFieldStore.
 */
public final class UnknownFieldsHandler {
    public static void makeImmutable(Object message) {
        ((LiteMessage) message).unknownFields.makeImmutable();
    }

    /**
     * Gives the message a mutable unknown-field set of its own, replacing the shared default, and
     * returns it.
     */
    public static UnknownFieldStore prepareMerge(Object message) {
        LiteMessage liteMessage = (LiteMessage) message;
        UnknownFieldStore fields = liteMessage.unknownFields;
        // Identity check: only the shared DEFAULT is replaced, so merged fields go into a set the
        // message owns; any other set is returned as it is.
        if (fields == UnknownFieldStore.DEFAULT) {
            fields = UnknownFieldStore.newInstance();
            liteMessage.unknownFields = fields;
        }
        return fields;
    }
}
