/*
 * Handles a row tap in the dropdown popup by updating the spinner, forwarding the click and then
 * dismissing the popup.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a DropdownPopup row (kind 0): the spinner selects that row, reports the click to its
 * own listener if it has one, and the popup closes.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final DropdownPopup popup;
    public final int kind;

    public ItemClickListener(DropdownPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DropdownPopup popup = this.popup;
        // The spinner's selection is updated before the click is forwarded and before the popup
        // closes.
        popup.spinner.setSelection(position);
        // performItemClick is called only when the spinner has its own click listener, and it
        // passes the row id taken from the popup's adapter.
        if (popup.spinner.getOnItemClickListener() != null) {
            popup.spinner.performItemClick(view, position, popup.adapter.getItemId(position));
        }
        popup.dismiss();
    }
}
