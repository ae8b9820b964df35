/*
 * Static one-line pass-throughs to Notification.Builder, Notification.Action.Builder and
 * Notification. Each setter returns the builder it was given, so calls can be chained: create an
 * action with newActionBuilder, add remote input and extras, finish it with build, and then attach
 * it with addAction. No method adds logic of its own.
 */
package com.galvimex.textmessages;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.os.Bundle;

public abstract class NotificationBuilderCompat {
    /**
     * When true, the platform keeps the notification on this device and does not bridge it to
     * connected devices.
     */
    public static Notification.Builder setLocalOnly(Notification.Builder builder, boolean z) {
        return builder.setLocalOnly(z);
    }

    public static Notification.Builder addAction(Notification.Builder builder, Notification.Action action) {
        return builder.addAction(action);
    }

    public static Notification.Action.Builder addExtras(Notification.Action.Builder builder, Bundle bundle) {
        return builder.addExtras(bundle);
    }

    /**
     * Attaches a RemoteInput so the action can collect typed text, such as an inline reply.
     */
    public static Notification.Action.Builder addRemoteInput(Notification.Action.Builder builder, RemoteInput remoteInput) {
        return builder.addRemoteInput(remoteInput);
    }

    public static Notification.Action build(Notification.Action.Builder builder) {
        return builder.build();
    }

    /**
     * Returns the group key set by setGroup; a notification that was never grouped returns null.
     */
    public static String getGroup(Notification notification) {
        return notification.getGroup();
    }

    /**
     * Takes the icon resource id, the action title, and the intent sent when the action is tapped.
     */
    public static Notification.Action.Builder newActionBuilder(int i, CharSequence charSequence, PendingIntent pendingIntent) {
        return new Notification.Action.Builder(i, charSequence, pendingIntent);
    }

    public static Notification.Builder setGroup(Notification.Builder builder, String str) {
        return builder.setGroup(str);
    }

    public static Notification.Builder setGroupSummary(Notification.Builder builder, boolean z) {
        // When true, this notification becomes the summary shown for its group.
        return builder.setGroupSummary(z);
    }

    /**
     * Orders notifications within the same group by comparing sort keys as strings.
     */
    public static Notification.Builder setSortKey(Notification.Builder builder, String str) {
        return builder.setSortKey(str);
    }
}
