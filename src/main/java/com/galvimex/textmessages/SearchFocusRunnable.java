/*
 * Opens the main screen's search bar in two passes that share the static MainScreen binding. Mode
 * 0 swaps the toolbar for the search layout, focuses the input, and posts a mode 1 run 200 ms
 * later on the main looper. Mode 1 focuses the input again, asks the input method to show the
 * keyboard, and reapplies the same visibility.
 */
package com.galvimex.textmessages;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvimex.textmessages.screens.MainScreen;

import java.util.ArrayList;

public final class SearchFocusRunnable implements Runnable {

    public final int mode;

    public final MainScreen screen;

    public SearchFocusRunnable(MainScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void run() {
        MainScreen screen = this.screen;
        switch (mode) {
            case 0:
                ArrayList conversations = MainScreen.conversations;
                screen.getClass();
                MainScreen.binding.searchLayout.setVisibility(View.VISIBLE);
                MainScreen.binding.toolbarLayout.setVisibility(View.GONE);
                MainScreen.binding.searchInput.requestFocus();

                // The delayed instance is the second pass; any mode other than 0 takes the default
                // branch below.
                new Handler(Looper.getMainLooper()).postDelayed(new SearchFocusRunnable(screen, 1), 200L);
                return;

            default:
                conversations = MainScreen.conversations;
                InputMethodManager inputMethodManager = (InputMethodManager) screen.getSystemService("input_method");
                View view = MainScreen.binding.searchInput;
                if (view != null) {
                    view.requestFocus();
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT; the keyboard request is skipped
                    // only when the search input is null.
                    inputMethodManager.showSoftInput(view, 1);
                }
                MainScreen.binding.searchLayout.setVisibility(View.VISIBLE);
                MainScreen.binding.toolbarLayout.setVisibility(View.GONE);
                MainScreen.binding.searchInput.requestFocus();
                return;
        }
    }
}
