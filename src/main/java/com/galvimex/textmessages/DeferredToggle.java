/*
 * refreshIconState reads the field's current text and passes the outcome to applyToggle, which
 * shows or removes the icon.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.EditText;

/**
 * The clear-text end icon of a text field: visible while the field has text.
 */
public final class DeferredToggle {
    public EditText editText;
    public final View icon;

    public DeferredToggle(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public void refreshIconState() {
        // A null field or null text counts as empty and hides the icon; GONE also frees the icon's
        // space in the layout.
        applyToggle(editText != null && editText.getText() != null && editText.getText().length() > 0);
    }

    public void applyToggle(boolean visible) {
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
