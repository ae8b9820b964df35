/*
 * Marker interface adding nothing to MessageLiteOrBuilder.
 */
package com.galvimex.textmessages;

public interface ProtoMarker extends MessageLiteOrBuilder {
}
