/*
 * For each list emitted, schedules the alarms first and then publishes the list as the tab's
 * state.
 */
package com.galvimex.textmessages;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the reminder lists of the database: keeps their alarms in step and puts each list in
 * the view model's state, so the tab leaves its loading state on the first list.
 */
public final class ReminderStateObserver implements FlowCollector<List> {
    public final ReminderViewModel viewModel;

    public ReminderStateObserver(ReminderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(List reminders, Continuation<? super Unit> continuation) {
        // The first emit creates the ChatStateHolder through the lazy; alarms are set before the
        // state change reaches the tab.
        viewModel.stateHolder.getValue().scheduleAlarms(reminders);
        viewModel.state.setValue(new ReminderListState(reminders));
        // Returns Unit directly because nothing here suspends.
        return Unit.INSTANCE;
    }
}
