package com.galvimex.textmessages;

/**
 * Identifies a resource; ResourceKey compares keys by equals.
 */
public interface ResourceHandle {
}
