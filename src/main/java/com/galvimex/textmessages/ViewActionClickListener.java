/*
 * Handles small click actions that need no screen reference and act on static view bindings. Id 0
 * clears the main search text, id 1 hides the three info views, and id 2 clears the
 * new-conversation recipient field. Other ids pass the clicked view to
 * RConfigManag.onUpdateButtonClick.
 */
package com.galvimex.textmessages;

import android.view.View;

import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.NewConversationScreen;
import com.galvimex.textmessages.sms_fb.FbData.RConfigManag;

public final class ViewActionClickListener implements View.OnClickListener {

    public final int actionId;

    public ViewActionClickListener(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // The screen that owns this static binding must already be created, or this
                // dereference fails.
                MainScreen.binding.searchInput.setText("");
                return;

            case 1:
                MainScreen.binding.infoView1.setVisibility(View.GONE);
                MainScreen.binding.infoView2.setVisibility(View.GONE);
                MainScreen.binding.infoView3.setVisibility(View.GONE);
                return;

            case 2:
                NewConversationScreen.binding.recipientInput.setText("");
                return;

            default:
                RConfigManag.onUpdateButtonClick(view);
                return;
        }
    }
}
