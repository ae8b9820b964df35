/*
 * Supplier whose invoke first marks every message of the thread read through CursorUtil, then
 * returns whatever MessageRefreshTask yields for the same thread id and model.
 */
package com.galvimex.textmessages;

import android.content.Context;

import com.galvimex.textmessages.model.SMSmsgModel;

/**
 * Background step of the notification's mark-as-read action (kind 0, the only kind passed): marks
 * the thread's messages read, then refreshes the open screens as MessageRefreshTask does.
 */
public final class MarkAsReadTask implements ValueSupplier {
    public final Context context;
    public final LongHolder threadId;
    public final SMSmsgModel model;
    public final int kind;

    public MarkAsReadTask(Context context, LongHolder threadId, SMSmsgModel model, int kind) {
        this.context = context;
        this.threadId = threadId;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Runs first so that the refresh reads the thread after it is already marked read.
        CursorUtil.markThreadRead(threadId.value, context);
        // threadId.value is read at invoke time, so a value set in the holder after construction
        // is the one used.
        return new MessageRefreshTask(threadId.value, model).invoke();
    }
}
