/*
 * Builds the reminder tab. onCreateView wires the list adapter, fills the date, hour and minute
 * pickers, keeps the chosen values in dateLabel, hour and minute, and attaches the click
 * listeners. onViewCreated starts collecting the view model's state on a scope tied to the view,
 * which onDestroyView cancels. The view model is created lazily through a factory that takes the
 * alarm scheduler from the app's entry point.
 */
package com.galvimex.textmessages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Reminder tab of the after-call screen: lists the saved reminders and, behind the add button, a
 * panel to write a title and pick a day ("Today" or one of the next days), an hour and a minute.
 * Saving is done by MultiActionClickListener case 4, which reads hour, minute and dateLabel.
 */
public final class ReminderFragment extends Fragment {
    /** Days offered by the date picker, today included. */
    public static final int DAYS = 30;

    /**
     * Step of the minute picker in minutes; it must divide 60, since there are 60 / minuteInterval
     * labels, here four: 00, 15, 30 and 45.
     */
    public final int minuteInterval = 15;
    public final LazyValue bindingLazy = new LazyValue(new SwitchSupplier(this, 4));
    /**
     * Scoped to this fragment's ViewModelStore, so the same ReminderViewModel survives recreation
     * and the factory runs only when none exists yet.
     */
    public final Lazy<ReminderViewModel> stateHolder = LazyKt.lazy(() -> new ViewModelProvider(this, new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The entry point comes from requireContext(), so the view model may be requested for
            // the first time only while the fragment is attached.
            CallEndAlarmComponent component = (CallEndAlarmComponent) ResultKt.getEntryPoint(requireContext());
            return modelClass.cast(new ReminderViewModel(component.getAlarmScheduler()));
        }
    }).get(ReminderViewModel.class));

    public ReminderAdapter reminderAdapt;
    public String[] dateLabels;
    /**
     * Label of the chosen day, starting at Today; hour and minute hold the chosen values as
     * unpadded strings, e.g. 9 and 0.
     */
    public String dateLabel;
    public String hour;
    public String minute;
    /** The input panel is open (the add button hidden). */
    public boolean isAddMode;
    public boolean isEditing;
    public ChatSettings editingReminder;
    /**
     * Created in onViewCreated and cancelled and cleared in onDestroyView, so it lives only as
     * long as the view.
     */
    public CoroutineScope viewScope;

    public final ReminderBinding getBinding() {
        return (ReminderBinding) bindingLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        ReminderBinding binding = getBinding();
        reminderAdapt = new ReminderAdapter(new ReminderActionHandler(this, 0), new ReminderActionHandler(this, 1));
        binding.reminderList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.reminderList.setAdapter(reminderAdapt);

        // "Today", then "EEE, MMM dd" labels, the form MultiActionClickListener parses back.
        Calendar day = Calendar.getInstance();
        SimpleDateFormat labelFormat = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault());
        dateLabels = new String[DAYS];
        dateLabels[0] = "Today";
        for (int i = 1; i < DAYS; i++) {
            // Each pass moves the calendar one day further, so index i labels the day i days after
            // today, up to index 29.
            day.add(Calendar.DAY_OF_MONTH, 1);
            dateLabels[i] = labelFormat.format(day.getTime());
        }
        dateLabel = dateLabels[0];
        binding.datePicker.setMinValue(0);
        binding.datePicker.setMaxValue(DAYS - 1);
        binding.datePicker.setDisplayedValues(dateLabels);
        binding.datePicker.setFormatter(new DisplayedValuesFormatter(this));
        binding.datePicker.setOnValueChangedListener(new PickerValueChangeListener(this));

        Calendar now = Calendar.getInstance();
        NumberPicker.Formatter twoDigits = value -> String.format(Locale.US, "%02d", value);
        binding.hourPicker.setMinValue(0);
        binding.hourPicker.setMaxValue(23);
        binding.hourPicker.setFormatter(twoDigits);
        binding.hourPicker.setValue(now.get(Calendar.HOUR_OF_DAY));
        binding.hourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> hour = String.valueOf(newVal));
        // setValue does not call the change listener, so hour is read back here once to match the
        // hour shown.
        hour = String.valueOf(binding.hourPicker.getValue());

        // The minute picker steps by minuteInterval: value 2 is minute 30.
        String[] minuteLabels = new String[60 / minuteInterval];
        for (int i = 0; i < minuteLabels.length; i++) {
            minuteLabels[i] = String.format(Locale.US, "%02d", i * minuteInterval);
        }
        binding.minutePicker.setMinValue(0);
        binding.minutePicker.setMaxValue(minuteLabels.length - 1);
        binding.minutePicker.setDisplayedValues(minuteLabels);
        // Integer division rounds the current minute down to a step, e.g. 14:52 gives 52 / 15 = 3,
        // the label 45.
        binding.minutePicker.setValue(now.get(Calendar.MINUTE) / minuteInterval);
        // Stores minutes, not the picker index: index 2 becomes 30.
        binding.minutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> minute = String.valueOf(newVal * minuteInterval));
        minute = String.valueOf(binding.minutePicker.getValue() * minuteInterval);

        binding.btnAdd.setOnClickListener(new ReminderToggleListener(this, 0));
        binding.etMsg.setOnClickListener(new ReminderToggleListener(this, 1));
        binding.btnCancel.setOnClickListener(new ReminderToggleListener(this, 2));
        binding.btnSave.setOnClickListener(new MultiActionClickListener(4, this, Calendar.getInstance()));
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // SupervisorJob keeps one failed child from cancelling the scope, and the Main dispatcher
        // keeps state handling on the UI thread.
        viewScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        ReminderViewModel viewModel = stateHolder.getValue();
        // collectLatest cancels the handling of a state still in progress when a newer state
        // arrives.
        BuildersKt.launch(viewScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FlowKt.collectLatest(viewModel.state, new ReminderStateCollector(this, null), continuation));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (viewScope != null) {
            // Cancelling stops the collector before the views it updates are gone; clearing the
            // field makes a second call do nothing.
            CoroutineScopeKt.cancel(viewScope, null);
            viewScope = null;
        }
    }
}
