package com.galvimex.textmessages;

/**
 * Produces a value for the given CompleterOwner; the result type is not constrained.
 */
public interface Resolver {
    Object resolve(CompleterOwner completerOwner);
}
