/*
 * Handles the blocked screen's toolbar clicks. Mode 1 enters selection mode when blockedList has
 * items and otherwise shows a toast; every other mode calls onBackPressed.
 */
package com.galvimex.textmessages;

import android.view.View;

import com.galvimex.textmessages.screens.BlockedScreen;

import java.util.ArrayList;

public final class BlockedScreenClickListener implements View.OnClickListener {
    public final int mode;
    public final BlockedScreen screen;

    public BlockedScreenClickListener(BlockedScreen blockedScreen, int i) {
        this.mode = i;
        this.screen = blockedScreen;
    }

    @Override
    public final void onClick(View view) {
        BlockedScreen blockedScreen = this.screen;
        switch (mode) {
            case 0:
                blockedScreen.onBackPressed();
                break;
            case 1:
                // Selection mode is entered only when there is at least one blocked item. The full
                // notify then rebinds rows so each one picks up the now VISIBLE selection bar.
                ArrayList blockedItems = blockedScreen.blockedList;
                if (blockedItems != null && blockedItems.size() > 0) {
                    blockedScreen.setSelectionMode(true);
                    blockedScreen.adapter.notifyDataSetChanged();
                    ArrayList currentItems = blockedScreen.blockedList;
                    if (currentItems != null && currentItems.size() > 0) {
                        blockedScreen.binding.emptyView.setVisibility(View.GONE);
                    } else {
                        blockedScreen.binding.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    AppUtils.showShortToast(blockedScreen, blockedScreen.getString(R.string.no_spam_block_here));
                }
                break;
            // Any mode other than 0 and 1 also goes back.
            default:
                blockedScreen.onBackPressed();
                break;
        }
    }
}
