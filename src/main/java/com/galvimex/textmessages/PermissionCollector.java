/*
 * Coroutine body, launched in the view model's scope, that asks the view model to recheck the
 * permissions for the screen. It finishes in one step without suspending and returns Unit.
 */
package com.galvimex.textmessages;

import com.galvimex.textmessages.screens.PermissionSetDefaultScreen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs in the view model's scope when the screen is created: checks the permissions once, which
 * moves the permission state to the step the user is at.
 */
public final class PermissionCollector implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PermissionSetDefaultScreen screen;
    public final PermissionViewModel viewModel;

    public PermissionCollector(PermissionSetDefaultScreen screen, PermissionViewModel viewModel, Continuation<? super Unit> completion) {
        this.screen = screen;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The check runs synchronously, so the permission state is updated before the coroutine
        // completes.
        viewModel.checkPermissions(screen);
        return Unit.INSTANCE;
    }
}
