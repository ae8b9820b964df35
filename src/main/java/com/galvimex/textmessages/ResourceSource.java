package com.galvimex.textmessages;

/**
 * Where a screen gets its resources from.
 */
public interface ResourceSource {
}
