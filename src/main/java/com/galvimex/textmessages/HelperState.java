/*
 * Immutable; the value is captured when process suspends and read back when it resumes.
 */
package com.galvimex.textmessages;

/**
 * What a suspended BottomSheetHelper.process call keeps until it resumes: the value it is
 * processing.
 */
public final class HelperState {
    public final Object value;

    public HelperState(Object value) {
        this.value = value;
    }
}
