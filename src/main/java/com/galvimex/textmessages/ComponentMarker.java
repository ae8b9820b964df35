package com.galvimex.textmessages;

/**
 * Entry point of the application component for the view-model component.
 */
public interface ComponentMarker {
}
