/*
 * Watches one field: onTextChanged hands only the inserted characters to EmojiCompat, and the
 * other two callbacks do nothing.
 */
package com.galvimex.textmessages;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Text watcher of an edit field that has EmojiCompat process newly typed text, so emoji show in
 * the font the app bundles.
 */
public final class EditTextWatcher implements TextWatcher {
    public final EditText editText;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Edit mode, a deletion or shrink, or text that is not Editable skips processing. For
        // example, selecting 3 characters and typing 1 gives before 3 and count 1, so nothing is
        // processed.
        if (editText.isInEditMode() || before > count || !(text instanceof Editable)) {
            return;
        }
        if (EmojiCompat.isConfigured() && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            // Only start to start + count, the newly typed characters, is processed. While the
            // font is loading or after it failed, the text is left unprocessed.
            EmojiCompat.get().process(text, start, start + count);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
