package com.galvimex.textmessages;

/**
 * Declares no members of its own; it only extends O00O000.
 */
public interface ProtoMessageContract extends O00O000 {
}
