package com.galvimex.textmessages;

/**
 * Adds nothing to ProtoMessageBase and passes the message straight to it.
 */
public final class ProtobufMessage extends ProtoMessageBase implements O00O000 {
   public ProtobufMessage(com.google.protobuf.OooOOoo message) {
      super(message);
   }
}
