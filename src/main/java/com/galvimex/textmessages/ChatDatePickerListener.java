package com.galvimex.textmessages;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.galvimex.textmessages.screens.ChatScreen;
import com.galvimex.textmessages.sms_fb.MyApplication;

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
        // counter (the theme setting) 1 uses style 5 and 2 uses style 4. Otherwise uiMode & 48 is the night mask: 32
        // (night) gives 4, while 0 (undefined) and 16 (not night) give 5.
        if (uiMode != 1) {
            if (uiMode != 2) {
                // Follow the system night mode when no theme is forced.
                int configMode = screen.getResources().getConfiguration().uiMode & 48;
                if (configMode != 0 && configMode != 16 && configMode == 32) {
                    timePickerStyle = 4;
                } else {
                    timePickerStyle = 5;
                }
            } else {
                timePickerStyle = 4;
            }
        } else {
            timePickerStyle = 5;
        }

        // The picker starts at currentCalendar's hour and minute in 12-hour mode; -2 is the
        // negative button, which cancels scheduling.
        TimePickerDialog timePicker = new TimePickerDialog(screen, timePickerStyle, new ChatTimePickerListener(screen), screen.currentCalendar.get(11), screen.currentCalendar.get(12), false);
        timePicker.setButton(-2, "Cancel", new ChatDialogClickListener(screen, 1));
        timePicker.show();
    }
}
