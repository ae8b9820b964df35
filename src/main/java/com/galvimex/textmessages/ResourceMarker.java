package com.galvimex.textmessages;

/**
 * Entry point of the application component for services.
 */
public interface ResourceMarker {
}
