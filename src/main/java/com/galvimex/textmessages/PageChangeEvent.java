/*
 * Immutable value carrying the position of the page just selected.
 */
package com.galvimex.textmessages;

/**
 * A page being picked, by its position.
 */
public final class PageChangeEvent {
    public final int position;

    public PageChangeEvent(int position) {
        this.position = position;
    }
}
