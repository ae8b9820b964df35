/*
 * Single-method mapping from one untyped value to another.
 */
package com.galvimex.textmessages;

/**
 * Maps one value to another.
 */
public interface ObjectFunction {
    Object apply(Object input);
}
