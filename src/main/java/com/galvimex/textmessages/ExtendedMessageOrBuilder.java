/*
 * Adds nothing to BaseMessageOrBuilder; it is only a subtype of it.
 */
package com.galvimex.textmessages;

public interface ExtendedMessageOrBuilder extends BaseMessageOrBuilder {
}
