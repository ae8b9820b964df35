/*
 * Function that turns a task's raw result into the value the caller wants.
 */
package com.galvimex.textmessages;

/**
 * Maps a task result to the value the caller wants.
 */
public interface ResultMapper {
    Object apply(Object input);
}
