/*
 * Runnable posted to the main thread that switches the empty text, spinner and ad area of the main
 * screen. It reads the screen's static binding and conversation list at run time, not when it is
 * created, so it sees whatever the last load stored there.
 */
package com.galvimex.textmessages;

import android.view.View;

import com.galvimex.textmessages.screens.MainScreen;

import java.util.ArrayList;

/**
 * UI steps of the conversation list load, run on the main thread against the current main
 * screen: kind 1 shows the empty state, kind 2 hides the loading spinner, kind 3 shows the empty
 * text or the ad area to match the loaded list.
 */
public final class MainUiRunnable implements Runnable {
    public final int kind;

    public MainUiRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Read when run, so MainScreen.binding must already be set or the first view access
        // throws.
        MainBinding binding = MainScreen.binding;
        switch (kind) {
            case 1:
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.adContainer.setVisibility(View.GONE);
                return;
            case 2:
                binding.progressBar.setVisibility(View.GONE);
                return;
            // Every kind other than 1 or 2 lands here, not only 3.
            default:
                ArrayList conversations = MainScreen.conversations;
                // A null list counts as empty and gives the same result as kind 1.
                if (conversations == null || conversations.isEmpty()) {
                    binding.emptyText.setVisibility(View.VISIBLE);
                    binding.adContainer.setVisibility(View.GONE);
                } else {
                    // INVISIBLE hides the text but keeps its layout space, unlike the GONE used
                    // for the ad area.
                    binding.emptyText.setVisibility(View.INVISIBLE);
                    // The ad area shows only when splashEnabled is exactly "yes"; any other value
                    // hides it.
                    binding.adContainer.setVisibility(AdManager.splashEnabled.equals("yes") ? View.VISIBLE : View.GONE);
                }
        }
    }
}
