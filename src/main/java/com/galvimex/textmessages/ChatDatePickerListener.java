package com.galvimex.textmessages;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.widget.DatePicker;

import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.sms_fb.MyApplication;

import java.util.Calendar;

/**
 * First step of scheduling: keeps the picked date in scheduleCalendar and opens a time picker
 * whose listener sets hour and minute.
 */
public final class ChatDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final ChatScreen chatScreen;

    public ChatDatePickerListener(ChatScreen screen) {
        this.chatScreen = screen;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        ChatScreen screen = this.chatScreen;
        screen.scheduleCalendar.set(year, month, day);
        int uiMode = MyApplication.counter;
        int timePickerStyle;
        // counter (the theme setting) 1 uses the light style and 2 the dark one. Otherwise the
        // system night mode decides: night gives dark, undefined and not night give light.
        if (uiMode != 1) {
            if (uiMode != 2) {
                // Follow the system night mode when no theme is forced.
                int configMode = screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (configMode != Configuration.UI_MODE_NIGHT_UNDEFINED && configMode != Configuration.UI_MODE_NIGHT_NO && configMode == Configuration.UI_MODE_NIGHT_YES) {
                    timePickerStyle = AlertDialog.THEME_DEVICE_DEFAULT_DARK;
                } else {
                    timePickerStyle = AlertDialog.THEME_DEVICE_DEFAULT_LIGHT;
                }
            } else {
                timePickerStyle = AlertDialog.THEME_DEVICE_DEFAULT_DARK;
            }
        } else {
            timePickerStyle = AlertDialog.THEME_DEVICE_DEFAULT_LIGHT;
        }

        // The picker starts at currentCalendar's hour and minute in 12-hour mode; the
        // negative button cancels scheduling.
        TimePickerDialog timePicker = new TimePickerDialog(screen, timePickerStyle, new ChatTimePickerListener(screen), screen.currentCalendar.get(Calendar.HOUR_OF_DAY), screen.currentCalendar.get(Calendar.MINUTE), false);
        timePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new ChatDialogClickListener(screen, 1));
        timePicker.show();
    }
}
