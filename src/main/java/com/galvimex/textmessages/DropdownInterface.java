/*
 * The setters configure the popup and show opens it; only the prompt has a getter.
 */
package com.galvimex.textmessages;

import android.widget.ListAdapter;

/**
 * A spinner's popup: its prompt, its items and where it opens.
 */
public interface DropdownInterface {
    void setPromptText(CharSequence text);

    CharSequence getPromptText();

    void setAdapter(ListAdapter adapter);

    void setHorizontalOriginalOffset(int offset);

    /**
     * Opens the popup with the list's text direction and text alignment.
     */
    void show(int textDirection, int textAlignment);
}
