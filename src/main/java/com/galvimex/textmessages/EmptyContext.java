/*
 * A single shared coroutine context element that is also its own key: getKey returns the instance,
 * fold applies the operation once to the accumulator and this element, and minusKey, get and plus
 * are delegated to AppUtils helpers.
 */
package com.galvimex.textmessages;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext.Element, CoroutineContext.Key {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return AppUtils.minusKeyElement(this, key);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return AppUtils.getElementForKey(this, key);
    }

    @Override
    public final Object fold(Object obj, Function2 operation) {
        return operation.invoke(obj, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext element) {
        return AppUtils.plusContext(this, element);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this;
    }
}
