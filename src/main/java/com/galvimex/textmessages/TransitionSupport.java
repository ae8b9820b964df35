package com.galvimex.textmessages;

/**
 * The transition implementation backed by the platform's android.transition framework.
 */
public final class TransitionSupport extends TransitionImpl {
}
