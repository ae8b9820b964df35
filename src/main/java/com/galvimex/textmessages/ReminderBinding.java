/*
 * Plain holder of the reminder tab's views, filled once through the constructor; every field is
 * final, so a binding never points at other views after creation.
 */
package com.galvimex.textmessages;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of frag_notification, the reminder tab: the reminder list, the add button and the input
 * panel with the title field and the date, hour and minute pickers.
 */
public final class ReminderBinding {
    /**
     * This is the view a fragment returns as its content.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout btnCancel;
    public final ConstraintLayout btnAdd;
    public final ConstraintLayout btnSave;
    public final ConstraintLayout layoutInput;
    public final ConstraintLayout reminderView;
    public final NumberPicker datePicker;
    public final EditText etMsg;
    public final NumberPicker hourPicker;
    public final ImageView editIcon;
    public final NumberPicker minutePicker;
    public final ProgressBar loadingView;
    public final RecyclerView reminderList;

    /**
     * Parameter names differ from the fields: btnCreateReminder fills btnAdd, clAddReminderView
     * fills layoutInput, clReminderView fills reminderView, ivEdit fills editIcon, progressBar
     * fills loadingView, rvReminder fills reminderList, and each NumberPicker fills its picker
     * field. The order of the arguments must match the order of the parameters.
     */
    public ReminderBinding(ConstraintLayout root, ConstraintLayout btnCancel, ConstraintLayout btnCreateReminder, ConstraintLayout btnSave, ConstraintLayout clAddReminderView, ConstraintLayout clReminderView, NumberPicker dateNumberPicker, EditText etMsg, NumberPicker hourNumberPicker, ImageView ivEdit, NumberPicker minuteNumberPicker, ProgressBar progressBar, RecyclerView rvReminder) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnAdd = btnCreateReminder;
        this.btnSave = btnSave;
        this.layoutInput = clAddReminderView;
        this.reminderView = clReminderView;
        this.datePicker = dateNumberPicker;
        this.etMsg = etMsg;
        this.hourPicker = hourNumberPicker;
        this.editIcon = ivEdit;
        this.minutePicker = minuteNumberPicker;
        this.loadingView = progressBar;
        this.reminderList = rvReminder;
    }
}
