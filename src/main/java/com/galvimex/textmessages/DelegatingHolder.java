/*
 * Wraps a CallbackBinder as a MessagePresenter; it only stores the binder.
 */
package com.galvimex.textmessages;

public final class DelegatingHolder implements MessagePresenter, ScopeMarker {
    public final CallbackBinder delegate;

    public DelegatingHolder(CallbackBinder binder) {
        this.delegate = binder;
    }
}
