/*
 * Marker interface that adds no members to MessageLiteOrBuilder.
 */
package com.galvimex.textmessages;

public interface BaseListener extends MessageLiteOrBuilder {
}
