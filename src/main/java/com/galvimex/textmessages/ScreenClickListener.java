/*
 * Click handler for LanguageScreen whose index picks the action: 0 goes back, and any other value
 * saves the chosen language and moves on. The save path writes a flag to default shared
 * preferences, then applies and stores the language code and name through AppUtils and clears the
 * FIRST flag. After that it starts the main screen or the permission screen, depending on the
 * launch source and setup state, and finishes the language screen.
 */
package com.galvimex.textmessages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.galvimex.textmessages.screens.LanguageScreen;
import com.galvimex.textmessages.screens.MainScreen;
import com.galvimex.textmessages.screens.PermissionSetDefaultScreen;

public final class ScreenClickListener implements View.OnClickListener {
    /**
     * One class serves several buttons; index is fixed at construction and chooses the branch in
     * onClick.
     */
    public ScreenClickListener(LanguageScreen languageScreen, int i) {
        this.index = i;
        this.screen = languageScreen;
    }

    public final LanguageScreen screen;
    public final int index;

    @Override
    public final void onClick(View view) {
        LanguageScreen screen = this.screen;
        switch (this.index) {
            case 0: {
                LanguageScreen current = LanguageScreen.instance;
                screen.onBackPressed();
                return;
            }
            default: {
                LanguageScreen current = LanguageScreen.instance;
                try {
                    PreferenceHolder holder = PreferenceHolder.INSTANCE;
                    // The shared holder is filled with the default preferences on first use, and
                    // later clicks reuse it.
                    if ((SharedPreferences) holder.preferences == null) {
                        holder.preferences = PreferenceManager.getDefaultSharedPreferences(screen);
                    }
                    SharedPreferences.Editor editor = ((SharedPreferences) holder.preferences).edit();
                    editor.putBoolean("checklangtextmsgsms", true);
                    // commit writes synchronously, so the flag is stored before the next screen
                    // starts.
                    editor.commit();
                    AppUtils.setLocale(screen, screen.languageCode);
                    AppUtils.saveLanguageFlag(screen, "FIRST", false);
                    AppUtils.saveLanguage(screen, "DEFAULT_LANGUAGES", screen.languageCode);
                    // The display name comes from the adapter's current item, cast to String.
                    AppUtils.saveLanguage(screen, "LANGUAGES_Name", (String) screen.languageAdapter.current);
                    LanguageScheduleAdapter adapter = screen.languageAdapter;
                    int position = adapter.selectedPosition;
                    // A position of -1 means no row is selected, so the list lookup is skipped.
                    if (position != -1) {
                        String label = ((LanguageScreen) adapter.screen).languageList.get(position).label;
                    }
                    // ShortPos is written only when it is not already true.
                    if (!android.preference.PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("ShortPos", false)) {
                        AppUtils.saveLanguageFlag(screen, "ShortPos", true);
                    }
                    // Coming from the splash screen, go to the main screen only once everything is set up.
                    if ("splash".equals(screen.launchSource)) {
                        SharedPreferences sharedPreferences = screen.getSharedPreferences("CallEndFinalDemo", 0);
                        // All three must hold: the stored PERMISSIONS_GRANTED flag in
                        // CallEndFinalDemo preferences, default SMS app status, and granted
                        // permissions. If any one fails, the permission screen opens instead.
                        if (sharedPreferences.getBoolean("PERMISSIONS_GRANTED", false) && DefaultAppCheck.isDefaultSmsApp(screen)
                                && PermissionCheck.hasPermissions(screen)) {
                            screen.startActivity(new Intent(screen, MainScreen.class));
                        } else {
                            screen.startActivity(new Intent(screen, PermissionSetDefaultScreen.class));
                        }
                        screen.finish();
                    } else {
                        // From any other launch source, the main screen opens with a lang extra
                        // set.
                        Intent intent = new Intent(screen, MainScreen.class);
                        intent.putExtra("lang", "lang");
                        screen.startActivity(intent);
                        screen.finish();
                    }
                    return;
                } catch (Exception e) {
                    // Any exception, checked or runtime, is rethrown wrapped in a
                    // RuntimeException.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
