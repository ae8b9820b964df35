/*
 * Runs one after-call settings step chosen by an integer type. The step either sets one of three
 * switches (no-answer, complete-call, missed-call) on the settings screen and stores the matching
 * boolean in SharedPreferences, or opens a confirmation dialog whose two outcomes are new
 * AfterCallAction instances with other types. AfterCallToggleListener creates the first layer of
 * these actions when a switch is turned off. Types 7, 9 and the default then build the second
 * layer. Types 0 and 2, 4 and 8, and 6 and 10 each perform the same writes.
 */
package com.galvimex.textmessages;

import kotlin.Unit;
import android.content.SharedPreferences;

import com.galvimex.textmessages.EndCall.screen.act.AfterCallSettingAct;

/** Updates an after-call switch and its saved preference, or opens the confirmation dialog for it. */
public final class AfterCallAction implements ValueSupplier {
    /**
     * Selects the branch in invoke. Values 0 to 10 have their own cases, and any other value falls
     * to the default dialog, such as 11 passed by AfterCallToggleListener for the no-answer
     * switch.
     */
    public final int type;
    public final AfterCallSettingAct activity;
    /**
     * Holds the three feature flags under the keys written in invoke.
     */
    public final SharedPreferences preferences;

    public AfterCallAction(AfterCallSettingAct afterCallSettingAct,
            SharedPreferences sharedPreferences, int type) {
        this.type = type;
        this.activity = afterCallSettingAct;
        this.preferences = sharedPreferences;
    }

    /**
     * Every branch returns Unit.INSTANCE, so callers get no data back. Each branch updates
     * the switch before it writes the preference.
     */
    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        AfterCallSettingAct afterCallSettingAct = this.activity;
        switch (this.type) {
            case 0: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                afterCallSettingAct.getBinding().noAnswerSwitch.setChecked(true);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a later read from the same SharedPreferences already sees the new
                // value.
                this.preferences.edit().putBoolean("IS_NO_ANSWER_FEATURE_ENABLE", true).apply();
                return unitValue;
            }
            case 1: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                afterCallSettingAct.getBinding().noAnswerSwitch.setChecked(false);
                this.preferences.edit().putBoolean("IS_NO_ANSWER_FEATURE_ENABLE", false).apply();
                return unitValue;
            }
            case 2: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                afterCallSettingAct.getBinding().noAnswerSwitch.setChecked(true);
                this.preferences.edit().putBoolean("IS_NO_ANSWER_FEATURE_ENABLE", true).apply();
                return unitValue;
            }
            case 3: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                // Type 3 is one of the two outcomes of the complete-call confirmation dialog built
                // by type 7: it clears the switch and stores false.
                afterCallSettingAct.getBinding().completeCallSwitch.setChecked(false);
                this.preferences.edit().putBoolean("IS_COMPLETE_CALL_FEATURE_ENABLE", false).apply();
                return unitValue;
            }
            case 4: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                // Type 4 is the other outcome of that dialog: it rechecks the switch and stores
                // true again.
                afterCallSettingAct.getBinding().completeCallSwitch.setChecked(true);
                this.preferences.edit().putBoolean("IS_COMPLETE_CALL_FEATURE_ENABLE", true).apply();
                return unitValue;
            }
            case 5: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                afterCallSettingAct.getBinding().missedCallSwitch.setChecked(false);
                this.preferences.edit().putBoolean("IS_MISSED_CALL_FEATURE_ENABLE", false).apply();
                return unitValue;
            }
            case 6: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                afterCallSettingAct.getBinding().missedCallSwitch.setChecked(true);
                this.preferences.edit().putBoolean("IS_MISSED_CALL_FEATURE_ENABLE", true).apply();
                return unitValue;
            }
            case 7: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                // Complete-call confirmation: showConfirmationDialog receives type 3, which clears
                // the switch and flag, and type 4, which restores both to true.
                AfterCallSettingAct.showConfirmationDialog(afterCallSettingAct, new AfterCallAction(afterCallSettingAct, this.preferences, 3), new AfterCallAction(afterCallSettingAct, this.preferences, 4));
                return unitValue;
            }
            case 8: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                afterCallSettingAct.getBinding().completeCallSwitch.setChecked(true);
                this.preferences.edit().putBoolean("IS_COMPLETE_CALL_FEATURE_ENABLE", true).apply();
                return unitValue;
            }
            case 9: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                // Missed-call confirmation: type 5 clears the missed-call switch and flag, and
                // type 6 restores both to true.
                AfterCallSettingAct.showConfirmationDialog(afterCallSettingAct, new AfterCallAction(afterCallSettingAct, this.preferences, 5), new AfterCallAction(afterCallSettingAct, this.preferences, 6));
                return unitValue;
            }
            case 10: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                afterCallSettingAct.getBinding().missedCallSwitch.setChecked(true);
                this.preferences.edit().putBoolean("IS_MISSED_CALL_FEATURE_ENABLE", true).apply();
                return unitValue;
            }
            default: {
                int flag = AfterCallSettingAct.DEFAULT_FLAG;
                // Reached for type 11 or any value outside 0 to 10. The no-answer confirmation
                // pairs type 1, which clears that switch and flag, with type 2, which restores
                // both to true.
                AfterCallSettingAct.showConfirmationDialog(afterCallSettingAct, new AfterCallAction(afterCallSettingAct, this.preferences, 1), new AfterCallAction(afterCallSettingAct, this.preferences, 2));
                return unitValue;
            }
        }
    }
}
