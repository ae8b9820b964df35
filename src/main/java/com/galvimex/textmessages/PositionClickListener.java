/*
 * Click handler for one language row. It moves the single selection to that row, records the
 * language on the screen and refreshes the list.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.ImageView;

import com.galvimex.textmessages.screens.LanguageScreen;

import java.util.List;

/**
 * A row of the language list: marks that language as the only selected one, remembers its code on
 * the screen, lights up the done button and redraws the list.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final LanguageScheduleAdapter adapter;
    public final int position;
    public final int kind;

    public PositionClickListener(LanguageScheduleAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        List items = adapter.items;
        // Every row is reset, so exactly one stays selected: with three rows and position 1 the
        // flags become false, true, false.
        for (int i = 0; i < items.size(); i++) {
            ((LanguageItem) items.get(i)).selected = i == position;
        }
        adapter.selectedPosition = position;
        LanguageItem picked = (LanguageItem) items.get(position);
        // The adapter keeps the display name, while the screen keeps the code in two fields.
        adapter.current = picked.name;
        LanguageScreen screen = (LanguageScreen) adapter.screen;
        screen.languageCode = picked.code;
        screen.selectedLanguage = picked.code;
        ((ImageView) screen.views.doneButton).setAlpha(1f);
        // The whole list is redrawn, so the row that lost its mark updates too.
        adapter.notifyDataSetChanged();
    }
}
