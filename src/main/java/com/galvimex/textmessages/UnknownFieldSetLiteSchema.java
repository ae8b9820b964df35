/*
 * Implements SchemaHandler for messages, with equality, hashing and encoded size all taken from
 * the LiteMessage's UnknownFieldStore. Merging two messages goes to SchemaHelper along with the
 * unknown-field handler. newInstance builds a fresh mutable message from the stored default
 * instance. The size computation lays out each stored entry as a group in field 1, holding the
 * field number as field 2 and the bytes as field 3, and caches the total in the store.
 */
package com.galvimex.textmessages;

public final class UnknownFieldSetLiteSchema implements SchemaHandler {
    /**
     * Unknown-field handler; several methods call getClass on it as a null check before they read
     * the message's unknown fields.
     */
    public final UnknownFieldsHandler unknownFieldSchema;
    public final ExtensionsHandler extensionSchema;
    /**
     * Default message used as the source for newInstance.
     */
    public final BaseMessage defaultInstance;

    public UnknownFieldSetLiteSchema(UnknownFieldsHandler unknownFieldSchema, ExtensionsHandler extensionSchema, BaseMessage defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        // Calling getClass on a null extensionSchema throws NullPointerException, so construction
        // fails at once; the other two arguments are not checked.
        extensionSchema.getClass();
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override // com.galvimex.textmessages.SchemaHandler
    public final void readFrom(Object message, SchemaConfig config) {

        extensionSchema.getClass();
        InteropUtils.checkNotCast(message);

        throw null;
    }

    @Override // com.galvimex.textmessages.SchemaHandler
    public final void mergeFrom(Object message, Object message2) {
        // Hands the unknown-field handler and both messages to SchemaHelper.mergeUnknownFields,
        // which does the merge.
        SchemaHelper.mergeUnknownFields(unknownFieldSchema, message, message2);
    }

    @Override // com.galvimex.textmessages.SchemaHandler
    public final void makeImmutable(Object message) {
        unknownFieldSchema.getClass();
        UnknownFieldsHandler.makeImmutable(message);
        extensionSchema.getClass();
        InteropUtils.checkNotCast(message);
        throw null;
    }

    @Override // com.galvimex.textmessages.SchemaHandler
    public final boolean isInitialized(Object message) {
        extensionSchema.getClass();
        InteropUtils.checkNotCast(message);
        throw null;
    }

    @Override // com.galvimex.textmessages.SchemaHandler
    public final boolean equals(Object obj, Object obj2) {
        UnknownFieldsHandler handler = unknownFieldSchema;
        // Only a null check on the handler; the comparison below does not use it.
        handler.getClass();
        // Both arguments are cast to LiteMessage, so passing anything else throws
        // ClassCastException.
        UnknownFieldStore fields = ((LiteMessage) obj).unknownFields;
        handler.getClass();
        // Two messages count as equal when their unknown-field stores are equal; hashCodeOf reads
        // the same store, so both methods work from the same data.
        return fields.equals(((LiteMessage) obj2).unknownFields);
    }

    @Override
    public final LiteMessage newInstance() {
        BaseMessage instance = this.defaultInstance;
        // When the default instance is a LiteMessage, that instance produces the new mutable
        // instance itself.
        if (instance instanceof LiteMessage) {
            return ((LiteMessage) instance).newMutableInstance();
        }
        return ((LiteMessageBuilder) ((LiteMessage) instance).invokeMethod(5)).create();
    }

    @Override // com.galvimex.textmessages.SchemaHandler
    public final int getSerializedSize(Object message) {
        int size;
        unknownFieldSchema.getClass();
        UnknownFieldStore fields = ((LiteMessage) message).unknownFields;
        // The size is computed once and cached; -1 means not yet computed.
        int i = fields.memoizedSerializedSize;
        if (i != -1) {
            size = i;
        } else {
            size = 0;
            for (int i2 = 0; i2 < fields.count; i2++) {
                // A protobuf tag packs the field number above three wire-type bits, so shifting
                // right by 3 recovers the number; for example, tag 42 gives 5.
                int fieldNumber = fields.tags[i2] >>> 3;
                // Every stored object must be a ByteString, or this cast throws.
                com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) fields.objects[i2];
                // The field-1 tag is counted twice, once for the group's start tag and once for
                // its end tag.
                int tagsSize = com.google.protobuf.CodedOutputStream.computeTagSize(1) * 2;
                int idSize = com.google.protobuf.CodedOutputStream.computeUInt32Size(2, fieldNumber) + tagsSize;
                // Worked example: field number 5 with 10 bytes gives 2 for the two group tags, 2
                // for field 2 holding the value 5, and 1 + 1 + 10 = 12 for field 3, which is 16 in
                // all.
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, bytes) + idSize;
            }
            // Later calls return this stored total without walking the entries again.
            fields.memoizedSerializedSize = size;
        }
        return size;
    }

    @Override // com.galvimex.textmessages.SchemaHandler
    public final int hashCodeOf(Object message) {
        unknownFieldSchema.getClass();
        // Casts to LiteMessage and hashes its unknown-field store, which is the same store that
        // equals compares.
        return ((LiteMessage) message).unknownFields.hashCode();
    }

    @Override // com.galvimex.textmessages.SchemaHandler
    public final void mergeFrom(Object message, InputReader reader, com.google.protobuf.ExtensionRegistryLite registry) {
        unknownFieldSchema.getClass();
        UnknownFieldsHandler.prepareMerge(message);
        extensionSchema.getClass();
        InteropUtils.checkNotCast(message);
        throw null;
    }
}
