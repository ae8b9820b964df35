package com.galvimex.textmessages;

/**
 * Single shared instance that serves as its own key.
 */
public final class EmptyContext implements ContextEntry, CoroutineKey {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final ContextEntry minusKey(CoroutineKey key) {
        return AppUtils.getElementForKey(this, key);
    }

    @Override
    public final CoroutineElement get(CoroutineKey key) {
        return AppUtils.minusKeyElement(this, key);
    }

    @Override
    public final Object fold(Object obj, FlowSource operation) {
        // Applies the operation once, with the accumulator and this element.
        return operation.invoke(obj, this);
    }

    @Override
    public final CoroutineElement plus(CoroutineElement element) {
        return AppUtils.plusContext(this, element);
    }

    @Override
    public final CoroutineKey getKey() {
        return this;
    }
}
