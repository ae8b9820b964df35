/*
 * Holds the views of the quick-reply tab, filled once through the constructor. Each of the four
 * rows pairs a text with a send icon, and the three preset rows also carry a radio icon. The
 * constructor parameters keep the layout's view names, which differ from the field names.
 */
package com.galvimex.textmessages;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of frag_message, the quick-reply tab of the after-call screen: three preset messages and
 * one custom message, each row with a radio icon and a send icon.
 */
public final class MessageBinding {
    public final ConstraintLayout root;
    /**
     * Takes etMsg, the input of the fourth, custom message.
     */
    public final EditText messageInput;
    /**
     * Takes ivEdit.
     */
    public final ImageView iconEdit;
    /**
     * iconOne to iconThree take ivRadio1 to ivRadio3, the radio icons of the three preset rows.
     */
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    /**
     * indicatorOne to indicatorFour take ivSend1 to ivSend4, one send icon for each row including
     * the custom one.
     */
    public final ImageView indicatorOne;
    public final ImageView indicatorTwo;
    public final ImageView indicatorThree;
    public final ImageView indicatorFour;
    /**
     * rowOne to rowFour take llMsg1 to llMsg4, the row layouts in the same order.
     */
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    /**
     * tabOne to tabThree take tvMsg1 to tvMsg3, the texts of the preset messages; the custom
     * message has no text view and uses messageInput instead.
     */
    public final TextView tabOne;
    public final TextView tabTwo;
    public final TextView tabThree;

    /**
     * Views arrive in layout order, and each one is stored in the field in the same position.
     */
    public MessageBinding(ConstraintLayout root, EditText etMsg, ImageView ivEdit, ImageView ivRadio1, ImageView ivRadio2, ImageView ivRadio3, ImageView ivSend1, ImageView ivSend2, ImageView ivSend3, ImageView ivSend4, LinearLayout llMsg1, LinearLayout llMsg2, LinearLayout llMsg3, LinearLayout llMsg4, TextView tvMsg1, TextView tvMsg2, TextView tvMsg3) {
        this.root = root;
        this.messageInput = etMsg;
        this.iconEdit = ivEdit;
        this.iconOne = ivRadio1;
        this.iconTwo = ivRadio2;
        this.iconThree = ivRadio3;
        this.indicatorOne = ivSend1;
        this.indicatorTwo = ivSend2;
        this.indicatorThree = ivSend3;
        this.indicatorFour = ivSend4;
        this.rowOne = llMsg1;
        this.rowTwo = llMsg2;
        this.rowThree = llMsg3;
        this.rowFour = llMsg4;
        this.tabOne = tvMsg1;
        this.tabTwo = tvMsg2;
        this.tabThree = tvMsg3;
    }
}
