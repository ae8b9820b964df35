/*
 * Pairs a priority with a weak reference to a HolderWrapper, so holding it does not keep the
 * wrapper from being garbage collected; enabled starts false.
 */
package com.galvimex.textmessages;

import java.lang.ref.WeakReference;

public final class WeakRefHolder {
    public boolean enabled;
    public final WeakReference<HolderWrapper> ref;
    public int priority;

    public WeakRefHolder(int i, HolderWrapper holderWrapper) {
        this.ref = new WeakReference<>(holderWrapper);
        this.priority = i;
    }
}
