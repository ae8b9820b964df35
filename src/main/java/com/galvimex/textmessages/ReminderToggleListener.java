/*
 * One click listener class serves three reminder screen buttons, chosen by type. Type 0 toggles
 * add mode and then requests the keyboard. Type 1 only requests the keyboard. Any other type hides
 * the keyboard, toggles add mode and clears typed text when the input closes. Add mode lives in
 * the fragment's isAddMode flag, so every listener on that fragment flips and reads the same
 * state. btnAdd and layoutInput always end up in opposite visibility.
 */
package com.galvimex.textmessages;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderToggleListener implements View.OnClickListener {
    public final int type;
    public final ReminderFragment fragment;

    public ReminderToggleListener(ReminderFragment reminderFragment, int type) {
        this.type = type;
        this.fragment = reminderFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ReminderFragment reminderFragment = this.fragment;
                // Visibility 4 is INVISIBLE, so the hidden button still keeps its layout space.
                reminderFragment.isAddMode = !reminderFragment.isAddMode;
                // The flag is flipped first, so true here means the input just opened. For
                // example, false becomes true, the add button hides and the input layout shows.
                if (reminderFragment.isAddMode) {
                    reminderFragment.getBinding().btnAdd.setVisibility(View.INVISIBLE);
                    reminderFragment.getBinding().layoutInput.setVisibility(View.VISIBLE);
                } else {
                    reminderFragment.getBinding().btnAdd.setVisibility(View.VISIBLE);
                    reminderFragment.getBinding().layoutInput.setVisibility(View.INVISIBLE);
                }
                // The keyboard request runs 200 ms later from the view's message queue, after this
                // click and the visibility change are handled. It runs whether the input just
                // opened or just closed.
                reminderFragment.getBinding().etMsg.postDelayed(new KeyboardShowRunnable(reminderFragment, 0), 200L);
                return;
            }
            case 1: {
                ReminderFragment reminderFragment = this.fragment;
                reminderFragment.getBinding().etMsg.postDelayed(new KeyboardShowRunnable(reminderFragment, 1), 200L);
                return;
            }
            default: {
                ReminderFragment reminderFragment = this.fragment;
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // before any state has changed.
                FragmentActivity requireActivity = reminderFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                KeyboardUtils.hideKeyboard(requireActivity);
                reminderFragment.isAddMode = !reminderFragment.isAddMode;
                if (reminderFragment.isAddMode) {
                    reminderFragment.getBinding().btnAdd.setVisibility(View.INVISIBLE);
                    reminderFragment.getBinding().layoutInput.setVisibility(View.VISIBLE);
                } else {
                    reminderFragment.getBinding().btnAdd.setVisibility(View.VISIBLE);
                    reminderFragment.getBinding().layoutInput.setVisibility(View.INVISIBLE);
                    EditText etMsg = reminderFragment.getBinding().etMsg;
                    Intrinsics.checkNotNullExpressionValue(etMsg, "etMsg");
                    // Text that is only whitespace trims to empty and stays in the field. Any
                    // other text is cleared.
                    if (KeyboardUtils.getTrimmedText(etMsg).length() > 0) {
                        reminderFragment.getBinding().etMsg.getText().clear();
                    }
                }
                // This is logged at error level on every call, whichever way add mode flipped.
                Log.e("ReminderInit", "Reminder creation cancelled");
                return;
            }
        }
    }
}
