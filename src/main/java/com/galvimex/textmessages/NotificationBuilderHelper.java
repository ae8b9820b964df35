/*
 * Static pass-through wrappers around newer Notification.Builder and Notification.Action.Builder
 * setters. Each forwards its argument unchanged and returns the builder it was given, so calls can
 * chain.
 */
package com.galvimex.textmessages;

import android.app.Notification;
import android.content.LocusId;

public abstract class NotificationBuilderHelper {
    public static Notification.Builder setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean z) {
        return builder.setAllowSystemGeneratedContextualActions(z);
    }

    public static Notification.Builder setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata bubbleMetadata) {
        return builder.setBubbleMetadata(bubbleMetadata);
    }

    public static Notification.Action.Builder setContextual(Notification.Action.Builder builder, boolean z) {
        return builder.setContextual(z);
    }

    /**
     * obj is cast to LocusId, so any other type throws ClassCastException. Null passes the cast
     * unchanged.
     */
    public static Notification.Builder setLocusId(Notification.Builder builder, Object obj) {
        return builder.setLocusId((LocusId) obj);
    }
}
