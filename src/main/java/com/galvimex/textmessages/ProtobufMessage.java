package com.galvimex.textmessages;

/**
 * Adds nothing to GeneratedMessageLite.Builder and passes the message straight to it.
 */
public final class ProtobufMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements LiteMessageOrBuilder {
   public ProtobufMessage(com.google.protobuf.GeneratedMessageLite message) {
      super(message);
   }
}
