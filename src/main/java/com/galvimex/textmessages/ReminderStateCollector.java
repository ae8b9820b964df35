/*
 * Collects reminder screen states and mirrors each one in the fragment's views. A loading state
 * shows the loading view. A list state hides it and hands the reminders to the fragment's adapter.
 * Each call to invoke builds a fresh copy through create, so one instance can serve every emission
 * without sharing currentState between them.
 */
package com.galvimex.textmessages;

import android.util.Log;
import android.view.View;


import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object currentState;
    public final ReminderFragment fragment;

    public ReminderStateCollector(ReminderFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // The cast to ReminderState throws ClassCastException for any other value.
        ReminderStateCollector reminderStateCollector = (ReminderStateCollector) this.create((ReminderState) state, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend finishes without suspending, so its return value is dropped and Unit is
        // returned directly.
        reminderStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object a, Continuation continuation) {
        ReminderStateCollector reminderStateCollector = new ReminderStateCollector(this.fragment, continuation);
        reminderStateCollector.currentState = a;
        return reminderStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if this resumption carries a failed Result.
        ResultKt.throwOnFailure(obj);
        ReminderState reminderState = (ReminderState) this.currentState;
        // Loading is a singleton compared by equality. Only the loading view changes, and the list
        // keeps its previous contents.
        if (Intrinsics.areEqual(reminderState, ReminderLoading.INSTANCE)) {
            this.fragment.getBinding().loadingView.setVisibility(View.VISIBLE);
        }
        else if (reminderState instanceof ReminderListState) {
            this.fragment.getBinding().loadingView.setVisibility(View.GONE);
            ReminderListState listState = (ReminderListState) reminderState;
            Log.e("AppMsgTxtTag___", "setUpObserver: reminderList: " + listState.reminders);
            // A non-empty list goes to the adapter as it is, and an empty one is replaced by the
            // shared EmptyList instance.
            if (!((Collection) listState.reminders).isEmpty()) {
                ReminderFragment reminderFragment = this.fragment;
                ReminderAdapter adapter = reminderFragment.reminderAdapt;
                if (adapter != null) {
                    adapter.updateList(listState.reminders);
                }
                else {
                    // reminderAdapt is a late-initialised property. Reaching here before the
                    // fragment assigns it throws UninitializedPropertyAccessException, so the
                    // throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("reminderAdapt");
                    throw null;
                }
            }
            else {
                ReminderFragment reminderFragment2 = this.fragment;
                ReminderAdapter adapter2 = reminderFragment2.reminderAdapt;
                if (adapter2 != null) {
                    adapter2.updateList(EmptyList.INSTANCE);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("reminderAdapt");
                    throw null;
                }
            }
        }
        else {
            // Any other ReminderState, neither loading nor a list, ends collection with
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
