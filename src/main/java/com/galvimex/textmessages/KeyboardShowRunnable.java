/*
 * A Runnable, posted from the reminder screen, that shows the soft keyboard on the fragment's
 * message field when it runs.
 */
package com.galvimex.textmessages;

import android.widget.EditText;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardShowRunnable implements Runnable {
    public final int type;
    public final ReminderFragment fragment;

    public KeyboardShowRunnable(ReminderFragment reminderFragment, int type) {
        this.type = type;
        this.fragment = reminderFragment;
    }

    @Override
    public final void run() {
        // Type 0 and every other type take the same steps: read etMsg from the fragment's binding,
        // assert it is non-null, then show the keyboard on it.
        switch (this.type) {
            case 0: {
                EditText etMsg = this.fragment.getBinding().etMsg;
                Intrinsics.checkNotNullExpressionValue(etMsg, "etMsg");
                KeyboardUtils.showKeyboard(etMsg);
                return;
            }
            default: {
                EditText etMsg2 = this.fragment.getBinding().etMsg;
                Intrinsics.checkNotNullExpressionValue(etMsg2, "etMsg");
                KeyboardUtils.showKeyboard(etMsg2);
                return;
            }
        }
    }
}
