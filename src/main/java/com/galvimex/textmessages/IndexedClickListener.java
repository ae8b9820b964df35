/*
 * Handles a tap on a contact suggestion: it finds the SMS thread for the contact's number, makes
 * that contact the chat screen's current conversation and starts ChatScreen. Everything it needs
 * comes in through the constructor, and the adapter supplies both the context and the screen's
 * scheduled flag.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.screens.ChatScreen;

/**
 * Click on a contact suggestion (kind 3): opens the chat with that contact, in the thread the SMS
 * provider keeps for the number.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final ContactSuggestionAdapter adapter;
    public final SMSmsgModel contact;

    public IndexedClickListener(int kind, ContactSuggestionAdapter adapter, SMSmsgModel contact) {
        this.kind = kind;
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.context;
        // The thread id is filled in before the contact is published through the static field on
        // the next line.
        contact.setThreadId(String.valueOf(CursorUtil.getThreadId(context, contact.getPhonenumber())));
        ChatScreen.currentConversation = contact;
        Intent intent = new Intent(context, ChatScreen.class);
        intent.putExtra("isfromScheduled", adapter.screen.isFromScheduled);
        intent.putExtra("notification", false);
        context.startActivity(intent);
    }
}
