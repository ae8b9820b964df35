/*
 * Toggles the blocked screen's loading state. Mode 0 shows the progress bar; any other mode hides
 * it and sets the empty view from the current contents of blockedList.
 */
package com.galvimex.textmessages;


import android.view.View;
import com.galvimex.textmessages.screens.BlockedScreen;

import java.util.ArrayList;

public final class BlockedProgressRunnable implements Runnable {
    public final int mode;
    public final BlockedScreen screen;

    public BlockedProgressRunnable(BlockedScreen blockedScreen, int i) {
        this.mode = i;
        this.screen = blockedScreen;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        BlockedScreen blockedScreen = this.screen;
        switch (currentMode) {
            case 0:
                blockedScreen.binding.progressBar.setVisibility(View.VISIBLE);
                return;
            default:
                blockedScreen.binding.progressBar.setVisibility(View.GONE);
                // A null list counts as empty, so the empty view shows both before loading fills
                // the list and after the last item is removed.
                ArrayList blockedItems = blockedScreen.blockedList;
                if (blockedItems != null && blockedItems.size() > 0) {
                    blockedScreen.binding.emptyView.setVisibility(View.GONE);
                    return;
                } else {
                    blockedScreen.binding.emptyView.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
