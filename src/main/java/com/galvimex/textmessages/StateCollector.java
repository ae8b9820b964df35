/*
 * A coroutine body that collects the view model's permission state flow for the screen. Each
 * emitted state goes to a new PermissionCheckCoroutine, which applies it to the screen. collect
 * suspends until the flow ends or the launching scope is cancelled, so the collection lasts as
 * long as that scope.
 */
package com.galvimex.textmessages;

import com.galvimex.textmessages.screens.PermissionSetDefaultScreen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * The screen's collector of the permission state: for as long as the screen lives, each state
 * updates the screen's texts and stored flags (PermissionCheckCoroutine).
 */
public final class StateCollector implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PermissionSetDefaultScreen screen;

    public StateCollector(PermissionSetDefaultScreen screen, Continuation<? super Unit> completion) {
        this.screen = screen;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The flow is read from the view model each time invoke runs.
        Flow states = screen.getViewModel().permissionStateCopy;
        return states.collect((state, emitContinuation) -> {
            // A fresh PermissionCheckCoroutine per state, so no state is carried from one emission
            // to the next.
            new PermissionCheckCoroutine(screen, null).invoke(state, null);
            return Unit.INSTANCE;
        }, continuation);
    }
}
