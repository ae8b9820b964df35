/*
 * Receives the time chosen after the date and writes it into the ChatScreen's scheduleCalendar,
 * turning scheduling off when the result is in the past.
 */
package com.galvimex.textmessages;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.galvimex.textmessages.screens.ChatScreen;

import java.util.Calendar;

public final class ChatTimePickerListener implements TimePickerDialog.OnTimeSetListener {

    public final ChatScreen screen;

    public ChatTimePickerListener(ChatScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        this.screen.scheduleCalendar.set(Calendar.HOUR_OF_DAY, hour);
        this.screen.scheduleCalendar.set(Calendar.MINUTE, minute);

        // Year, month and day were set by ChatDatePickerListener before this picker opened, so the
        // comparison covers the full date. A time earlier than currentCalendar sets scheduleMode
        // to 0, shows state 0 and toasts an error; a later time leaves scheduleMode as it was.
        if (this.screen.scheduleCalendar.before(this.screen.currentCalendar)) {
            this.screen.scheduleMode = 0;
            this.screen.showScheduleState(0);
            ToastHelper.showError(this.screen, this.screen.getString(R.string.select_future_time));
        }
    }
}
