/*
 * Shows the reminder_updated text as a toast and writes an error-level log line, as a coroutine
 * body that runs straight through without suspending. invoke builds a fresh instance through
 * create and runs its invokeSuspend with Unit, so each launch gets its own continuation.
 */
package com.galvimex.textmessages;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ReminderUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReminderFragment fragment;

    public ReminderUpdateCoroutine(ReminderFragment reminderFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = reminderFragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ReminderUpdateCoroutine coroutine = (ReminderUpdateCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ReminderUpdateCoroutine(this.fragment, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption result is rethrown here, before the fragment is touched.
        ResultKt.throwOnFailure(obj);
        ReminderFragment reminderFragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // body must run while it is.
        androidx.fragment.app.FragmentActivity requireActivity = reminderFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        String string = reminderFragment.getString(R.string.reminder_updated);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        AppUtils.showToastOnUi(requireActivity, string);
        Log.e("ReminderInit", "Reminder updated");
        return Unit.INSTANCE;
    }
}
