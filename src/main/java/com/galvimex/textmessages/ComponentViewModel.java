/*
 * As a ViewModel, it keeps the same factory reference across recreation of its owning activity.
 */
package com.galvimex.textmessages;

import androidx.lifecycle.ViewModel;

/**
 * Keeps an activity's retained component factory across configuration changes.
 */
public final class ComponentViewModel extends ViewModel {
    public final ComponentFactory componentFactory;

    public ComponentViewModel(ComponentFactory componentFactory) {
        this.componentFactory = componentFactory;
    }
}
