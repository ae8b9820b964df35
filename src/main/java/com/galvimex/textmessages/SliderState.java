package com.galvimex.textmessages;

public final class SliderState extends SliderBase {
    public static final PathConverter DEFAULT_DIMENSION = new PathConverter(24);
    public boolean hidden;

    /**
     * The constructor only forwards the key to SliderBase, and hidden starts false.
     */
    public SliderState(CoroutineKey coroutineKey) {
        super(coroutineKey);
    }
}
