/*
 * Base helper whose two default state checks return false until a subclass overrides them.
 */
package com.galvimex.textmessages;

public abstract class StateEnabledHelper {
    public boolean isDefaultState() {
        return false;
    }

    public boolean matchesState(int[] iArr) {
        return false;
    }
}
