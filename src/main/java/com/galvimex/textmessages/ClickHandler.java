/*
 * Has a single abstract method, so an implementation can be given as a lambda.
 */
package com.galvimex.textmessages;

/**
 * Receives the click of an end icon.
 */
public interface ClickHandler {
    void handleClick();
}
