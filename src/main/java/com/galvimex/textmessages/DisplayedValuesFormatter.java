/*
 * Supplies NumberPicker labels by indexing the fragment's dateLabels with the picker value,
 * reading the array again on each call.
 */
package com.galvimex.textmessages;

import android.widget.NumberPicker;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayedValuesFormatter implements NumberPicker.Formatter {
    public final ReminderFragment fragment;

    public DisplayedValuesFormatter(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    @Override
    public final String format(int value) {
        String[] strArr = this.fragment.dateLabels;
        Intrinsics.checkNotNull(strArr);
        // A value outside 0 to length minus one throws ArrayIndexOutOfBoundsException.
        return strArr[value];
    }
}
