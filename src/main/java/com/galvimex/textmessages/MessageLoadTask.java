package com.galvimex.textmessages;

import android.os.AsyncTask;

import com.galvimex.textmessages.screens.ChatScreen;

/**
 * After a starred change in a chat, lets the database writes settle off the UI thread, then
 * refreshes the lists on the UI thread (RunnableTask kind 3).
 */
public final class MessageLoadTask extends AsyncTask<Void, Void, Void> {
    public final ChatScreen screen;
    public final int kind;

    public MessageLoadTask(ChatScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        screen.runOnUiThread(new RunnableTask(this, 3));
    }
}
