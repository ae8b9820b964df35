/*
 * Lives in a ViewModel store and so survives configuration changes. When its owner is finally
 * destroyed, onCleared tells the retained component's lifecycle to finish; this happens only when
 * the component is a ServiceComponent.
 */
package com.galvimex.textmessages;

import androidx.lifecycle.ViewModel;

/**
 * View model that keeps an activity's retained component across configuration changes; clearing
 * it ends the component's lifecycle.
 */
public final class RetainedComponentHolder extends ViewModel {
    public final EventSink component;

    public RetainedComponentHolder(EventSink component) {
        this.component = component;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Any other EventSink is kept until clearing but gets no cleared notification.
        if (component instanceof ServiceComponent) {
            ((ServiceModule.RetainedLifecycle) ((ServiceComponent) component).serviceProvider.get()).dispatchOnCleared();
        }
    }
}
