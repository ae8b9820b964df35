/*
 * A single static wrapper that adds a message to a MessagingStyle's history and returns the same
 * style for chaining.
 */
package com.galvimex.textmessages;

import android.app.Notification;

public abstract class NotificationHistoryStyleHelper {
    public static Notification.MessagingStyle addHistoricMessage(Notification.MessagingStyle messagingStyle, Notification.MessagingStyle.Message message) {
        return messagingStyle.addHistoricMessage(message);
    }
}
