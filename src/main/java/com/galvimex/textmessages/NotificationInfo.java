/*
 * A value holder for a scheduled reminder notification: an id, a description and a trigger time in
 * milliseconds. Equality and hashing both use those three fields. The title is not stored, and
 * toString always prints it as Reminder.
 */
package com.galvimex.textmessages;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationInfo {
    public final String notificationId;
    public final String description;
    public final long timeInMillis;

    public NotificationInfo(String notiId, String nDescription, long nTimeInMillis) {
        this.notificationId = notiId;
        this.description = nDescription;
        this.timeInMillis = nTimeInMillis;
    }

    @Override
    public final String toString() {
        return "NotiInfo(notiId=" + this.notificationId + ", nTitle=Reminder, nDescription=" + this.description + ", nTimeInMillis=" + this.timeInMillis + ")";
    }

    @Override
    public final int hashCode() {
        // The id, a fixed constant, the description and the time all feed the hash, so objects
        // that are equal also hash equal. A null id throws NullPointerException here.
        return Long.hashCode(this.timeInMillis) + HashUtil.combine((this.notificationId.hashCode() * 31 + -453958510) * 31, 31, this.description);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationInfo)) {
            return false;
        }
        NotificationInfo notificationInfo = (NotificationInfo) other;
        // Ids and descriptions are compared with null-tolerant equality, and times are compared
        // exactly. Any difference makes the objects unequal.
        if (!Intrinsics.areEqual(this.notificationId, notificationInfo.notificationId) || !"Reminder".equals("Reminder") || !Intrinsics.areEqual(this.description, notificationInfo.description) || this.timeInMillis != notificationInfo.timeInMillis) {
            return false;
        }
        return true;
    }
}
