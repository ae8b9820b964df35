/*
 * Reacts to one of three after-call switches, picked by type: 0 is missed call, 1 is complete
 * call, and any other value is no answer. Turning a switch on stores true at once. Turning it off
 * stores nothing yet and opens a proceed dialog with two AfterCallAction choices. One choice leads
 * to a further confirmation dialog (types 9, 7 and 11); the other rechecks the switch and stores
 * true (types 10, 8 and 0). Switch tints are reapplied on every change, before the new value is
 * handled.
 */
package com.galvimex.textmessages;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.galvimex.textmessages.EndCall.screen.act.AfterCallSettingAct;

/** Saves an after-call switch when it is turned on and asks for confirmation before it is turned off. */
public final class AfterCallToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 and 1 are matched explicitly; every other value, including 2, is treated as the no-answer
     * switch.
     */
    public final int type;
    public final AfterCallSettingAct activity;
    public final SharedPreferences preferences;

    public AfterCallToggleListener(AfterCallSettingAct afterCallSettingAct,
            SharedPreferences sharedPreferences, int type) {
        this.type = type;
        this.activity = afterCallSettingAct;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.type;
        SharedPreferences sharedPreferences = this.preferences;
        AfterCallSettingAct afterCallSettingAct = this.activity;
        switch (kind) {
            case 0: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                afterCallSettingAct.applySwitchTints();
                if (isChecked) {
                    sharedPreferences.edit().putBoolean("IS_MISSED_CALL_FEATURE_ENABLE", true).apply();
                    return;
                } else {
                    // Off path for missed call: action 9 opens the missed-call confirmation
                    // dialog, and action 10 rechecks the switch and stores true.
                    AfterCallSettingAct.showProceedDialog(afterCallSettingAct, R.string.missed_call, new AfterCallAction(afterCallSettingAct, sharedPreferences, 9), new AfterCallAction(afterCallSettingAct, sharedPreferences, 10));
                    return;
                }
            }
            case 1: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                afterCallSettingAct.applySwitchTints();
                if (isChecked) {
                    sharedPreferences.edit().putBoolean("IS_COMPLETE_CALL_FEATURE_ENABLE", true).apply();
                    return;
                } else {
                    // Off path for complete call: action 7 opens the complete-call confirmation
                    // dialog, and action 8 rechecks the switch and stores true.
                    AfterCallSettingAct.showProceedDialog(afterCallSettingAct, R.string.complete_call, new AfterCallAction(afterCallSettingAct, sharedPreferences, 7), new AfterCallAction(afterCallSettingAct, sharedPreferences, 8));
                    return;
                }
            }
            default: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                afterCallSettingAct.applySwitchTints();
                if (isChecked) {
                    sharedPreferences.edit().putBoolean("IS_NO_ANSWER_FEATURE_ENABLE", true).apply();
                    return;
                } else {
                    // Type 11 has no case of its own in AfterCallAction and reaches its default
                    // no-answer confirmation; action 0 rechecks the no-answer switch and stores
                    // true.
                    AfterCallSettingAct.showProceedDialog(afterCallSettingAct, R.string.no_answer, new AfterCallAction(afterCallSettingAct, sharedPreferences, 11), new AfterCallAction(afterCallSettingAct, sharedPreferences, 0));
                    return;
                }
            }
        }
    }
}
