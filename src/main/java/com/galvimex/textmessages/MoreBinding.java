/*
 * Holds the six shortcut rows of the after-call "more" tab plus the root, filled once through the
 * constructor.
 */
package com.galvimex.textmessages;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of frag_more: one row per shortcut of the after-call "more" tab.
 */
public final class MoreBinding {
    public final ConstraintLayout root;
    /**
     * Takes clAddCallerToYourContacts.
     */
    public final ConstraintLayout addContactRow;
    /**
     * Takes clAfterCallSetting.
     */
    public final ConstraintLayout afterCallSettingRow;
    /**
     * Takes clCalender.
     */
    public final ConstraintLayout calendarRow;
    /**
     * Takes clMessage; sendMailRow takes clSendMail and webRow takes clWeb.
     */
    public final ConstraintLayout messageRow;
    public final ConstraintLayout sendMailRow;
    public final ConstraintLayout webRow;

    /**
     * Rows arrive in alphabetical order of their layout names, which is also the order of the
     * fields.
     */
    public MoreBinding(ConstraintLayout root, ConstraintLayout clAddCallerToYourContacts, ConstraintLayout clAfterCallSetting, ConstraintLayout clCalender, ConstraintLayout clMessage, ConstraintLayout clSendMail, ConstraintLayout clWeb) {
        this.root = root;
        this.addContactRow = clAddCallerToYourContacts;
        this.afterCallSettingRow = clAfterCallSetting;
        this.calendarRow = clCalender;
        this.messageRow = clMessage;
        this.sendMailRow = clSendMail;
        this.webRow = clWeb;
    }
}
