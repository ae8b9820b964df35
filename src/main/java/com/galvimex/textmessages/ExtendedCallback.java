/*
 * Tagging interface; it declares nothing beyond MessageLiteOrBuilder.
 */
package com.galvimex.textmessages;

public interface ExtendedCallback extends MessageLiteOrBuilder {
}
