package com.galvimex.textmessages;

/**
 * Builder of a lite message; create returns the message built so far, unchecked.
 */
public interface LiteMessageBuilder extends MessageLiteOrBuilder {
    LiteMessage create();
}
