/*
 * Declares a cloneable builder whose build method produces a MessageLite.
 */
package com.galvimex.textmessages;

public interface MessageLiteBuilder extends MessageLiteOrBuilder, Cloneable {
    MessageLite build();
}
