/*
 * Extends MessageLiteOrBuilder without adding any methods or constants.
 */
package com.galvimex.textmessages;

public interface ExtendedListener extends MessageLiteOrBuilder {
}
