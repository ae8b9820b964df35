package com.galvimex.textmessages;

/**
 * Marks a class whose instances are scoped to one component.
 */
public interface ScopeMarker {
}
