/*
 * Keeps a password field's toggle icon checked exactly when the field shows its text in the clear.
 */
package com.galvimex.textmessages;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;

/**
 * The show/hide end icon of a password field; checked while the password is visible.
 */
public final class PasswordToggleDelegate {
    public EditText editText;
    public final View icon;

    public PasswordToggleDelegate(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public void refreshIconState() {
        // Visible means the field exists and its transformation is not a password mask. A null
        // transformation also counts as visible, and a null field leaves the icon unchecked.
        boolean visible = editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Icons that are not Checkable are left alone.
        if (icon instanceof Checkable) {
            ((Checkable) icon).setChecked(visible);
        }
    }
}
