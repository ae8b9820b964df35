/*
 * A plain holder of public fields grouping a view with its animator, transition, transition
 * values, window id and a name; it has no behaviour.
 */
package com.galvimex.textmessages;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class TransitionInfo {
    public View view;
    public Animator animator;
    public Transition transition;
    public TransitionValues values;
    public WindowId windowId;
    public String name;

}
