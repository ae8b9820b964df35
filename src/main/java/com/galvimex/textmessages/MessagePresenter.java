package com.galvimex.textmessages;

/**
 * Presents messages through the binder it holds.
 */
public interface MessagePresenter {
}
