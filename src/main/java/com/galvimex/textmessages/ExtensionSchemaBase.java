package com.galvimex.textmessages;

/**
 * Base of an extension of a lite message type: a field declared outside the message.
 */
public abstract class ExtensionSchemaBase {
}
