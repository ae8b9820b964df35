/*
 * A Kotlin suspend lambda that writes its captured string into a PreferenceEditor under the key
 * held in ResultUtils.prefKey. invoke makes a fresh copy through create, which binds the editor as
 * scope, and then runs invokeSuspend on that copy; invokeSuspend needs the scope to be set first.
 */
package com.galvimex.textmessages;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SetStringPreference extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String value;
    public Object scope;

    public SetStringPreference(String str, Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SetStringPreference lambda = (SetStringPreference) create((PreferenceEditor) p1, (Continuation) p2);
        Unit unitValue = Unit.INSTANCE;
        lambda.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetStringPreference lambda = new SetStringPreference(this.value, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result, before anything is written.
        ResultKt.throwOnFailure(obj);
        PreferenceEditor editor = (PreferenceEditor) this.scope;
        PreferenceKey key = ResultUtils.prefKey;
        // A null ResultUtils.prefKey stops here with an exception and never reaches the editor.
        Intrinsics.checkNotNull(key, "key");
        editor.set(key, this.value);
        return Unit.INSTANCE;
    }
}
