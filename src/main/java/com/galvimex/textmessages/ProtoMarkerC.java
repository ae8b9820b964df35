/*
 * Marks protobuf message views, such as ProtoWrapperA, and declares no members.
 */
package com.galvimex.textmessages;

public interface ProtoMarkerC extends ProtoMessageView {
}
