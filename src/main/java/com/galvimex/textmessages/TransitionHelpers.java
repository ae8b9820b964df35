/*
 * Creates one TransitionSupport when the class loads and shares it through a static final field.
 */
package com.galvimex.textmessages;

/**
 * Holds the transition implementation fragments use by default.
 */
public final class TransitionHelpers {
    public static final TransitionSupport defaultSupport = new TransitionSupport();

    private TransitionHelpers() {
    }
}
