package com.galvimex.textmessages;

/**
 * Source of wire-format fields that a SchemaHandler merges into a message.
 */
public interface InputReader {
}
