/*
 * Runnable for the main thread that takes down one notification, found by an id derived from the
 * answered message's thread id.
 */
package com.galvimex.textmessages;

import android.content.Context;

import com.galvimex.textmessages.model.SMSmsgModel;

/**
 * Main-thread step after a reply from a notification was sent (kind 7, the only kind passed):
 * the notification of the message's thread is taken down, which also ends its reply spinner.
 */
public final class MainThreadAction implements Runnable {
    public final SMSmsgModel model;
    public final Context context;
    public final FilterState body;
    public final int kind;

    public MainThreadAction(SMSmsgModel model, Context context, FilterState body, int kind) {
        this.model = model;
        this.context = context;
        this.body = body;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null model or null thread id falls back to notification id 0.
        String threadId = model != null ? model.getThreadId() : null;
        // cancel removes only a notification posted under the same id, so the id here is the
        // thread id string's hashCode; for example, thread "42" cancels id 1662 (52 * 31 + 50).
        EmojiInitCallback.getNotificationManager(context).cancel(threadId != null ? threadId.hashCode() : 0);
    }
}
