/*
 * Starts observing reminders as soon as it is constructed, on its own main-thread scope with a
 * SupervisorJob. onCleared cancels that scope, so observation lasts exactly as long as the view
 * model.
 */
package com.galvimex.textmessages;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * View model of the reminder tab. dependencies is the alarm scheduler the app component builds
 * (SwitchingProvider 0); stateHolder opens the reminder data on first use; state starts as
 * ReminderLoading and then follows the reminder list of the database.
 */
public final class ReminderViewModel extends ViewModel {
    public final BottomSheetHelper dependencies;
    public final Lazy<ChatStateHolder> stateHolder;
    /**
     * Starts at ReminderLoading, so collectors see the spinner state before any list arrives.
     */
    public final MutableStateFlow<ReminderState> state = StateFlowKt.MutableStateFlow(ReminderLoading.INSTANCE);
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    public ReminderViewModel(BottomSheetHelper scheduler) {
        this.dependencies = scheduler;
        // Lazy, so the ChatStateHolder is built only on first use.
        this.stateHolder = LazyKt.lazy(() -> new ChatStateHolder(scheduler));
        // StateObserveCoroutine runs inside scope, so cancelling scope in onCleared ends it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> new StateObserveCoroutine(this).invoke(continuation));
    }

    @Override
    protected final void onCleared() {
        CoroutineScopeKt.cancel(scope, null);
    }
}
