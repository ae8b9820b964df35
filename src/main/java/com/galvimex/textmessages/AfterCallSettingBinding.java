/*
 * Plain holder for the after-call settings screen's views, giving typed access to the root layout,
 * the back icon and three SwitchCompat toggles.
 */
package com.galvimex.textmessages;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The views of act_aftercallsetting that AfterCallSettingAct uses: the root, the back icon and
 * the three after-call switches.
 */
public final class AfterCallSettingBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final SwitchCompat completeCallSwitch;
    public final SwitchCompat missedCallSwitch;
    public final SwitchCompat noAnswerSwitch;

    /**
     * Only stores the references; nothing is inflated or looked up here, so callers pass views
     * already found in the inflated layout.
     */
    public AfterCallSettingBinding(RelativeLayout root, ImageView backButton, SwitchCompat completeCallSwitch, SwitchCompat missedCallSwitch, SwitchCompat noAnswerSwitch) {
        this.root = root;
        this.backButton = backButton;
        this.completeCallSwitch = completeCallSwitch;
        this.missedCallSwitch = missedCallSwitch;
        this.noAnswerSwitch = noAnswerSwitch;
    }
}
