/*
 * Hand-built coroutine body for a two-argument launch lambda. invoke creates a fresh copy bound to
 * the completion and runs invokeSuspend, which never suspends, so the work finishes in one step.
 * The only branch is the overlay check: it either hands off to showSetAsDefault or publishes the
 * overlay-step state.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine run once the runtime permissions are granted: moves the permission screen on to the
 * overlay step, or straight to setting the default SMS app when drawing over other apps is already
 * allowed.
 */
public final class CheckPermissionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final PermissionViewModel viewModel;

    public CheckPermissionsCoroutine(Context context, PermissionViewModel viewModel, Continuation completion) {
        // Arity 2 matches the (scope, continuation) call shape of Function2.
        super(2, completion);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new CheckPermissionsCoroutine(context, viewModel, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // A new instance per invocation keeps each run's continuation separate from this object.
        return ((CheckPermissionsCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // If the coroutine is resumed with a failure, this rethrows it before any UI state
        // changes.
        ResultKt.throwOnFailure(result);
        if (Settings.canDrawOverlays(context)) {
            viewModel.showSetAsDefault();
        } else {
            // Publishing a new PermissionState is what moves observers of permissionState on to
            // the overlay request step.
            viewModel.permissionState.setValue(
                    new PermissionState(2, "allow_overlay", "allow_overlay", R.string.allow_overlay, PermissionStep.OVERLAY_PERMISSION));
        }
        return Unit.INSTANCE;
    }
}
