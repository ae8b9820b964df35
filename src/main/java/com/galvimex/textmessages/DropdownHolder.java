/*
 * toggleDropdown flips the popup and then syncs the arrow through applyPopupState. wasPopupShowing
 * keeps the last state applied, so the arrow animates only on a change.
 */
package com.galvimex.textmessages;

import android.widget.AutoCompleteTextView;

/**
 * The end icon of a dropdown text field: opens and closes the dropdown and shows an arrow
 * pointing the way it will go.
 */
public final class DropdownHolder {
    public final AutoCompleteTextView dropdown;
    public final android.view.View icon;
    public boolean wasPopupShowing;

    public DropdownHolder(AutoCompleteTextView dropdown, android.view.View icon) {
        this.dropdown = dropdown;
        this.icon = icon;
    }

    public void toggleDropdown() {
        if (dropdown.isPopupShowing()) {
            dropdown.dismissDropDown();
        } else {
            dropdown.requestFocus();
            dropdown.showDropDown();
        }
        // The state is read back after the call, not assumed, so the arrow still matches when the
        // popup did not actually open.
        applyPopupState(dropdown.isPopupShowing());
    }

    /** Turns the arrow to match the popup: up when shown, down when hidden. */
    public void applyPopupState(boolean showing) {
        if (wasPopupShowing != showing) {
            wasPopupShowing = showing;
            // Rotations are absolute, so repeated calls end at 180 or 0 degrees and never turn
            // further.
            icon.animate().rotation(showing ? 180.0f : 0.0f).start();
        }
    }
}
