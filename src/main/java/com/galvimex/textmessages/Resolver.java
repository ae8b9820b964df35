package com.galvimex.textmessages;

/**
 * Produces a value for the given FutureTag; the result type is not constrained.
 */
public interface Resolver {
    Object resolve(FutureTag completerOwner);
}
