/*
 * A ValueSource that always reports itself active and never closed, and returns itself from
 * getOptions.
 */
package com.galvimex.textmessages;

public final class StaticFlagValue extends BaseValue implements ValueSource {
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isClosed() {
        return false;
    }

    @Override
    public final StaticFlagValue getOptions() {
        return this;
    }
}
