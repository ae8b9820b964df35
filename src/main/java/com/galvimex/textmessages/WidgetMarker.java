package com.galvimex.textmessages;

/**
 * Entry point of the application component for the application itself.
 */
public interface WidgetMarker {
}
