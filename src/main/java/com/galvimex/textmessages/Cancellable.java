package com.galvimex.textmessages;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future that can be cancelled and that runs listeners once it completes.
 */
public interface Cancellable extends ListenableFuture<Object> {
}
