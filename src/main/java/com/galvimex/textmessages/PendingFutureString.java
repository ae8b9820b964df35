/*
 * Resolvable future whose pending description shows the tag of the FutureTag reached through the
 * completer's ownerRef, or a notice once ownerRef.get() returns null.
 */
package com.galvimex.textmessages;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class PendingFutureString extends AbstractResolvableFuture
{
    public final CompleterRef completer;
    
    public PendingFutureString(final CompleterRef completer) {
        this.completer = completer;
    }
    
    @Override
    public final String pendingToString() {
        final FutureTag futureTag = (FutureTag)this.completer.ownerRef.get();
        if (futureTag == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + futureTag.tag + "]";
    }
}
