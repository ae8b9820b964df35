/*
 * Copies the label shown for the newly selected picker value into the fragment's dateLabel,
 * ignoring the old value.
 */
package com.galvimex.textmessages;

import android.widget.NumberPicker;

public final class PickerValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final ReminderFragment fragment;

    public PickerValueChangeListener(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // Reads the picker's own displayed values, so it needs them set on the picker.
        this.fragment.dateLabel = numberPicker.getDisplayedValues()[newVal];
    }
}
