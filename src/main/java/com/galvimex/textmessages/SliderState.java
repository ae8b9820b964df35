package com.galvimex.textmessages;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class SliderState extends AbstractCoroutineContextElement {
    public static final PathConverter DEFAULT_DIMENSION = new PathConverter(24);
    public boolean hidden;

    /**
     * The constructor only forwards the key to AbstractCoroutineContextElement, and hidden starts false.
     */
    public SliderState(CoroutineContext.Key coroutineKey) {
        super(coroutineKey);
    }
}
