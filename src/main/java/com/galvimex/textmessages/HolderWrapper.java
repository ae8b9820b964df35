/*
 * Holder that keeps a single ActionHandler reference in a final field.
 */
package com.galvimex.textmessages;

public final class HolderWrapper {

    public final ActionHandler wrapped;

    public HolderWrapper(ActionHandler actionHandler) {
        wrapped = actionHandler;
    }
}
