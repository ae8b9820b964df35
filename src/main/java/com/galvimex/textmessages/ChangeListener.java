/*
 * A callback contract with two notifications, one for a change and one for a clear.
 */
package com.galvimex.textmessages;

/**
 * Told that what it watches changed or was cleared.
 */
public interface ChangeListener {
    void onChanged();

    void onCleared();
}
