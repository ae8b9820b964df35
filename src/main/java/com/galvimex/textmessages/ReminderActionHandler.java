package com.galvimex.textmessages;

import android.view.View;
import kotlin.Unit;
import android.util.Log;
import android.widget.NumberPicker;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Reminder list callback. actionId is fixed per instance and picks edit or delete on every invoke.
 */
public final class ReminderActionHandler implements Function1 {
    public final int actionId;
    public final ReminderFragment fragment;

    public ReminderActionHandler(ReminderFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    // Action 0 opens the reminder for editing, any other action deletes it
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Stays null when the reminder has no hour string, and checkNotNull below then throws.
        Integer time = null;
        ReminderFragment fragment = this.fragment;
        int actionId = this.actionId;
        ChatSettings it = (ChatSettings) obj;
        switch (actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                Log.d("ReminderClick", "Edit Reminder:");
                // Toggles rather than sets, so each edit click flips whether the reminder actions
                // are shown.
                fragment.isAddMode = !fragment.isAddMode;
                fragment.isEditing = true;
                fragment.editingReminder = it;
                // 4 is INVISIBLE, so the add button keeps its space. 0 makes the input panel
                // VISIBLE.
                fragment.getBinding().btnAdd.setVisibility(View.INVISIBLE);
                fragment.getBinding().layoutInput.setVisibility(View.VISIBLE);
                fragment.getBinding().etMsg.setText(it.title);
                NumberPicker numberPicker = fragment.getBinding().hourPicker;
                String str = it.hour;
                if (str != null) {
                    // hour must be a decimal integer string, or parseInt throws
                    // NumberFormatException.
                    time = Integer.parseInt(str);
                }
                Intrinsics.checkNotNull(time);
                numberPicker.setValue(time);
                String durationText = it.minute;
                // Converts the minute to picker steps: 40 with minuteInterval 15 gives 2.67, rounded
                // to 3, then clamped to the picker range. A null minute gives 0 before clamping.
                int roundToInt = CoroutineScopes.coerceIn(MathUtil.roundToInt((double) (durationText != null ? Integer.parseInt(durationText) : 0) / fragment.minuteInterval), fragment.getBinding().minutePicker.getMinValue(), fragment.getBinding().minutePicker.getMaxValue());
                fragment.getBinding().minutePicker.setValue(roundToInt);
                // Runs 200 ms later, after both pickers hold the reminder's values.
                fragment.getBinding().etMsg.postDelayed(new CallbackCallable(20, fragment, it), 200L);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                Log.d("ReminderClick", "Edit Reminder: 000000000000000000");
                // Deletion runs in an IO coroutine. The toast below appears without waiting for it
                // to finish.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FetchOnceLambda(fragment, it).invoke(continuation));
                androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                String string = fragment.getString(R.string.reminser_delete);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AppUtils.showToastOnUi(requireActivity, string);
                return unit;
        }
    }
}
