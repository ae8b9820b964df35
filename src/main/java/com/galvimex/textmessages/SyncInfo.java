/*
 * Immutable holder of one Date, the earliest time the next remote fetch may run.
 */
package com.galvimex.textmessages;

import java.util.Date;

/**
 * When the next remote fetch is allowed.
 */
public final class SyncInfo {
    public final Date nextSync;

    public SyncInfo(Date nextSync) {
        this.nextSync = nextSync;
    }
}
