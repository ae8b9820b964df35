/*
 * Static wrappers that create a platform MessagingStyle, add messages to it and set its
 * conversation title, each returning the style for chaining.
 */
package com.galvimex.textmessages;

import android.app.Notification;

public abstract class NotificationMessagingStyleHelper {
    public static Notification.MessagingStyle addMessage(Notification.MessagingStyle messagingStyle, Notification.MessagingStyle.Message message) {
        return messagingStyle.addMessage(message);
    }

    /**
     * The argument is the display name of the user on this device, which the style shows for that
     * user's own messages.
     */
    public static Notification.MessagingStyle createMessagingStyle(CharSequence charSequence) {
        return new Notification.MessagingStyle(charSequence);
    }

    public static Notification.MessagingStyle setConversationTitle(Notification.MessagingStyle messagingStyle, CharSequence charSequence) {
        return messagingStyle.setConversationTitle(charSequence);
    }
}
