/*
 * A lazy supplier over one activity: each invoke asks the activity afresh, so nothing is cached
 * and the activity must be able to answer at that moment.
 */
package com.galvimex.textmessages;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Supplies one of an activity's view-model parts on demand: kind 5 its ViewModelStore, kind 4
 * its default factory, kind 6 its default creation extras.
 */
public final class TaskOptions implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public TaskOptions(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                return activity.getDefaultViewModelProviderFactory();
            case 5:
                // getViewModelStore throws if the activity is not yet attached to its application,
                // so this kind can only be asked for after that.
                return activity.getViewModelStore();
            default:
                // Every kind other than 4 and 5 reaches here, so kind 6 is simply the default
                // branch, and kind 0, for example, also gets the creation extras.
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
