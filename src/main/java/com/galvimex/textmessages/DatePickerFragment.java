package com.galvimex.textmessages;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calendar page of a date picker: a month grid, a year list and the button that toggles between
 * them.
 */
public class DatePickerFragment extends Fragment {
    /** The button that switches between the day grid and the year list. */
    public View toggleButton;
    /** The scrolling list of months. */
    public RecyclerView recyclerView;
}
