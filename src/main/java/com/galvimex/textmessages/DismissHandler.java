/*
 * Implementers receive the reason as an int event code.
 */
package com.galvimex.textmessages;

/**
 * Dismisses a transient view; event says why (3: dismissed by the user through accessibility).
 */
public interface DismissHandler {
    void performAction(int event);
}
