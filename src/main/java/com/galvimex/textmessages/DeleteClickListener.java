/*
 * onClick reads the thread id on the UI thread and deletes on a new thread. It then posts the
 * outcome back with runOnUiThread, so onDeleteResult runs where it may touch views.
 */
package com.galvimex.textmessages;

import android.net.Uri;
import android.view.View;

import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.MainScreen;

/**
 * The confirm button of the delete-conversation dialog: deletes every SMS of the conversation at
 * position off the UI thread, then lets the screen close the dialog and reload (kind 1).
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final MainScreen screen;
    public final int position;
    public final int kind;

    public DeleteClickListener(MainScreen screen, int position, int kind) {
        this.screen = screen;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The position is resolved here, at click time, so a later change to conversations does
        // not change which thread is deleted.
        SMSmsgModel model = MainScreen.conversations.get(position);
        String threadId = model.getThreadId();
        new Thread(() -> {
            boolean deleted;
            try {
                // Success means at least one row was removed; a thread with no rows reports false.
                deleted = screen.getContentResolver().delete(Uri.parse("content://sms"), "thread_id = ?", new String[]{threadId}) > 0;
            } catch (RuntimeException e) {
                e.printStackTrace();
                deleted = false;
            }
            Boolean result = deleted;
            screen.runOnUiThread(() -> screen.onDeleteResult(result));
        }).start();
    }
}
