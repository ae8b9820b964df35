/*
 * Callback for the start and end of a whole animator set.
 */
package com.galvimex.textmessages;

/**
 * Told when a ViewAnimatorSet's first animation starts and when its last one ends.
 */
public interface AnimationSetListener {
    void onAnimationStart();

    void onAnimationEnd();
}
