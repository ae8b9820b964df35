package com.galvimex.textmessages;

/** Listener that handles animation updates. */
public interface AnimationUpdateListener {
    /**
     * Takes no arguments, so implementations read any state they need themselves.
     */
    void onAnimationUpdate();
}
