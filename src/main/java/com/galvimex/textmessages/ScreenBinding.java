/*
 * Looks up each view of the new-conversation layout once, in the constructor, and keeps them in
 * final fields so screens reach them without repeated lookups.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of screen_new_conversation.
 */
public final class ScreenBinding {
    /**
     * The view under which every other field was found.
     */
    public final View root;
    public final EditText recipientInput;
    public final RecyclerView suggestionsList;
    public final RecyclerView contactsList;
    public final LinearLayout emptyView;
    public final LinearLayout noResultLayout;
    /** Offers to message the typed number when no contact matches it. */
    public final LinearLayout sendToNumberLayout;
    public final TextView numberNameText;
    public final TextView numberText;
    public final ProgressBar progressBar;

    /**
     * root must be the inflated layout; findViewById returns null for any id missing from it, and
     * that field then stays null.
     */
    public ScreenBinding(View root) {
        this.root = root;
        recipientInput = root.findViewById(R.id.et_recipient);
        suggestionsList = root.findViewById(R.id.suggestions_list);
        contactsList = root.findViewById(R.id.contacts_list);
        emptyView = root.findViewById(R.id.empty_view);
        noResultLayout = root.findViewById(R.id.no_result_layout);
        sendToNumberLayout = root.findViewById(R.id.send_to_number_layout);
        numberNameText = root.findViewById(R.id.tv_number_name);
        numberText = root.findViewById(R.id.tv_send_number);
        // None of these lookups depends on another, so their order does not matter.
        progressBar = root.findViewById(R.id.progress_bar);
    }
}
