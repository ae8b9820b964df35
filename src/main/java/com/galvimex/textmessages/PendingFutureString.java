package com.galvimex.textmessages;

public final class PendingFutureString extends BaseFuture
{
    public final CompleterRef completer;
    
    public PendingFutureString(final CompleterRef completer) {
        this.completer = completer;
    }
    
    @Override
    public final String pendingToString() {
        // If the reference has been cleared, the tag is lost and the text says the future will
        // fail.
        final FutureTag futureTag = (FutureTag)this.completer.completerReference.get();
        if (futureTag == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + futureTag.tag + "]";
    }
}
