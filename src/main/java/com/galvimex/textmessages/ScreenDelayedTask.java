/*
 * Runnable posted by the main screen, whose action code picks the job. Action 0 empties and
 * unfocuses the static search field and hides the soft keyboard. The default action does the same
 * and then starts a MainScreenTask in mode 2. Action 1 polls the overlay permission: it reposts
 * itself on the screen's mainHandler every second until Settings.canDrawOverlays is true, then
 * starts a fresh MainScreen and finishes the current one.
 */
package com.galvimex.textmessages;

import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvimex.textmessages.screens.MainScreen;

public final class ScreenDelayedTask implements Runnable {
    public final MainScreen screen;
    public final int action;
    public ScreenDelayedTask(MainScreen  mainScreen, int i) {
            this.action = i;
            this.screen = mainScreen;
        }
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                final MainScreen mainScreen = this.screen;

                // MainScreen.binding is static, so this reaches whichever binding was stored last
                // rather than one tied to this screen instance.
                MainScreen.binding.searchInput.setText("");
                MainScreen.binding.searchInput.clearFocus();

                InputMethodManager inputMethodManager = (InputMethodManager) mainScreen.getSystemService("input_method");
                View currentFocus = mainScreen.getCurrentFocus();
                // With nothing focused, a new unattached View is used, so getWindowToken has an
                // object to call on and no NullPointerException is thrown.
                if (currentFocus == null) {
                    currentFocus = new View(mainScreen.getApplicationContext());
                }
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);

                return;

            case 1:
                MainScreen mainScreen2 = this.screen;

                // polls every second until the overlay permission is granted, then restarts the screen
                boolean canDrawOverlays = Settings.canDrawOverlays(mainScreen2);
                Log.e("OverlayCheck", "Overlay enabled = " + canDrawOverlays);
                Handler mainHandler = mainScreen2.mainHandler;
                if (canDrawOverlays) {
                    // Removes any other pending post of this same runnable, so polling stops once
                    // the permission is granted.
                    mainHandler.removeCallbacks(this);
                    Log.e("TAG", "onActivityResult: ----------33333--");
                    Intent intent3 = new Intent(mainScreen2, MainScreen.class);
                    intent3.setFlags(335577088);
                    mainScreen2.startActivity(intent3);
                    // Finishing after the start leaves the new MainScreen instance in place of
                    // this one.
                    mainScreen2.finish();
                } else {
                    // Reposting this same instance is what makes the loop, and it runs until the
                    // permission is granted or the callback is removed.
                    mainHandler.postDelayed(this, 1000L);
                }
                return;

            default:
                MainScreen mainScreen3 = this.screen;

                MainScreen.binding.searchInput.setText("");
                MainScreen.binding.searchInput.clearFocus();

                InputMethodManager inputMethodManager2 = (InputMethodManager) mainScreen3.getSystemService("input_method");
                View currentFocus2 = mainScreen3.getCurrentFocus();
                if (currentFocus2 == null) {
                    currentFocus2 = new View(mainScreen3.getApplicationContext());
                }
                inputMethodManager2.hideSoftInputFromWindow(currentFocus2.getWindowToken(), 0);

                // This runs only after the search field is cleared and the keyboard is hidden.
                new MainScreenTask(mainScreen3, 2).execute(new Void[0]);
                return;
        }
    }
}
