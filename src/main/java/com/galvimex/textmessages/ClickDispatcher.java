/*
 * A single click listener class serves several unrelated views. The type picks the action, and
 * target holds the object it acts on, cast to the class that action expects. Actions include going
 * back on two screens, forwarding a row click, clearing an edit field, toggling a dropdown,
 * calling a click handler, and showing or hiding password text. A target of the wrong class for
 * its type throws ClassCastException when the view is clicked.
 */
package com.galvimex.textmessages;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvimex.textmessages.EndCall.screen.act.AfterCallSettingAct;
import com.galvimex.textmessages.screens.StarredScreen;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    /**
     * Cast in onClick by type: 0 AfterCallSettingAct, 1 BlockedItemViewHolder, 2 DeferredToggle, 3
     * DropdownHolder, 4 ClickHandler, 5 PasswordToggleDelegate, and anything else StarredScreen.
     */
    public final Object target;

    public ClickDispatcher(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((AfterCallSettingAct) this.target).onBackPressed();
                return;
            case 1:
                BlockedItemViewHolder blockedItemViewHolder = (BlockedItemViewHolder) this.target;
                // Forwards the click to the row so its own listener runs, then marks the row
                // pressed.
                blockedItemViewHolder.clickRow.performClick();
                blockedItemViewHolder.clickRow.setPressed(true);
                return;
            case 2:
                DeferredToggle deferredToggle = (DeferredToggle) this.target;
                EditText editText = deferredToggle.editText;
                // With no edit field attached the click does nothing, not even an icon refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Clears the existing Editable in place. A null Editable is skipped, but
                        // the icon is still refreshed.
                        text.clear();
                    }
                    deferredToggle.refreshIconState();
                    return;
                }
                return;
            case 3:
                ((DropdownHolder) this.target).toggleDropdown();
                return;
            case 4:
                ((ClickHandler) this.target).handleClick();
                throw null;
            case 5:
                PasswordToggleDelegate passwordToggle = (PasswordToggleDelegate) this.target;
                TextView textView = passwordToggle.editText;
                if (textView != null) {
                    // Read before the transformation changes and set back afterwards. For example,
                    // a cursor at 5 stays at 5, while a negative value (no selection) is not
                    // restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentView = passwordToggle.editText;
                    // Switch between hidden and visible password text, keeping the cursor position.
                    if (currentView != null && (currentView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggle.editText.setTransformationMethod(null);
                    } else {
                        passwordToggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.editText.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshIconState();
                    return;
                }
                return;
            default:
                ((StarredScreen) this.target).onBackPressed();
                return;
        }
    }
}
