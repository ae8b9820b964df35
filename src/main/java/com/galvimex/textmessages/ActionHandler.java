/*
 * Declares a callback that receives an action as an int code.
 */
package com.galvimex.textmessages;

/**
 * Handles an action given by its code.
 */
public interface ActionHandler {
    void handle(int action);
}
