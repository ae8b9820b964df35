package com.galvimex.textmessages;

/**
 * Base of the empty protobuf stand-in types; it has no state.
 */
public abstract class EmptyProtoBase {
}
