package com.galvimex.textmessages;

/**
 * Base of the lite messages a SchemaHandler is built for.
 */
public abstract class BaseMessage {
}
