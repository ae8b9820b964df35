/*
 * Pairs one AnimationState with a mutable list of drawables that starts empty.
 */
package com.galvimex.textmessages;

import java.util.ArrayList;

public final class ListHolder {
    public final AnimationState animationState;
    public final ArrayList drawables = new ArrayList<>();

    public ListHolder(AnimationState animationState) {
        this.animationState = animationState;
    }
}
