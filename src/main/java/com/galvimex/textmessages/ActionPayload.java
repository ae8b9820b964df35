package com.galvimex.textmessages;

/**
 * Data handed to an ActionTarget.
 */
public interface ActionPayload {
}
