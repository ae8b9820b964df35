package com.galvimex.textmessages;

/**
 * The shared state of an animated drawable list (ListHolder); nothing reads it yet.
 */
public final class AnimationState {
}
