package com.galvimex.textmessages;

/**
 * Marks a generated dependency component (the application, retained or activity component).
 */
public interface EventSink {
}
