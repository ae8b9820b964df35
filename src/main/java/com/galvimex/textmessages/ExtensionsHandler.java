package com.galvimex.textmessages;

/**
 * Schema of the extension fields a message type may carry.
 */
public abstract class ExtensionsHandler {
}
