/*
 * Holds static helpers only; the private constructor prevents instances.
 */
package com.galvimex.textmessages;

/**
 * Helpers shared by the SchemaHandler implementations.
 */
public final class SchemaHelper {
    private SchemaHelper() {
    }

    /**
     * Appends other's unknown fields to message's; message keeps its own set when other has none.
     */
    public static void mergeUnknownFields(UnknownFieldsHandler schema, Object message, Object other) {
        LiteMessage target = (LiteMessage) message;
        UnknownFieldStore otherFields = ((LiteMessage) other).unknownFields;
        // When other's set equals DEFAULT (empty), target keeps its own field and no copy is made.
        if (!otherFields.equals(UnknownFieldStore.DEFAULT)) {
            // The combined store replaces target's reference by assignment.
            target.unknownFields = UnknownFieldStore.mutableCopyOf(target.unknownFields, otherFields);
        }
    }
}
