/*
 * Converts between the int stored with a transport context and the transport library's Priority,
 * in both directions; fromValue rejects any number that toValue never produces.
 */
package com.galvimex.textmessages;

import com.google.android.datatransport.Priority;

/**
 * Maps the priority number stored with a transport context back to its Priority.
 */
public final class PriorityMapper {
    private PriorityMapper() {
    }

    /** 0 is DEFAULT, 1 VERY_LOW, 2 HIGHEST; any other value is an error. */
    public static Priority fromValue(int value) {
        switch (value) {
            case 0:
                return Priority.DEFAULT;
            case 1:
                return Priority.VERY_LOW;
            case 2:
                return Priority.HIGHEST;
            default:
                throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
    }

    /**
     * This is the inverse of fromValue: VERY_LOW gives 1, HIGHEST gives 2, and DEFAULT or any
     * other constant falls to 0, so toValue(HIGHEST) fed to fromValue gives HIGHEST back.
     */
    public static int toValue(Priority priority) {
        switch (priority) {
            case VERY_LOW:
                return 1;
            case HIGHEST:
                return 2;
            default:
                return 0;
        }
    }
}
