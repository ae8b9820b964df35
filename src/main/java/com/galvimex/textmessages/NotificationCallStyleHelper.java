/*
 * Static pass-through wrappers for the platform Notification.CallStyle factories and setters, plus
 * the action builder's authentication flag. Each forwards its arguments unchanged and returns what
 * the platform call returns, so calls can chain on the result.
 */
package com.galvimex.textmessages;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.graphics.drawable.Icon;

public abstract class NotificationCallStyleHelper {
    public static Notification.CallStyle setVerificationText(Notification.CallStyle callStyle, CharSequence charSequence) {
        return callStyle.setVerificationText(charSequence);
    }

    /**
     * The caller comes first, then the decline intent, then the answer intent, in the order the
     * platform factory expects.
     */
    public static Notification.CallStyle forIncomingCall(Person person, PendingIntent pendingIntent, PendingIntent pendingIntent2) {
        return Notification.CallStyle.forIncomingCall(person, pendingIntent, pendingIntent2);
    }

    /**
     * The intent is the one used to hang up the ongoing call.
     */
    public static Notification.CallStyle forOngoingCall(Person person, PendingIntent pendingIntent) {
        return Notification.CallStyle.forOngoingCall(person, pendingIntent);
    }

    /**
     * As with incoming calls, the second argument is the hang-up intent and the third the answer
     * intent.
     */
    public static Notification.CallStyle forScreeningCall(Person person, PendingIntent pendingIntent, PendingIntent pendingIntent2) {
        return Notification.CallStyle.forScreeningCall(person, pendingIntent, pendingIntent2);
    }

    /**
     * The hint is an ARGB colour int passed straight through; the decline hint below works the
     * same way.
     */
    public static Notification.CallStyle setAnswerButtonColorHint(Notification.CallStyle callStyle, int i) {
        return callStyle.setAnswerButtonColorHint(i);
    }

    public static Notification.CallStyle setDeclineButtonColorHint(Notification.CallStyle callStyle, int i) {
        return callStyle.setDeclineButtonColorHint(i);
    }

    /**
     * When true, the action requires the device to be unlocked before it fires.
     */
    public static Notification.Action.Builder setAuthenticationRequired(Notification.Action.Builder builder, boolean z) {
        return builder.setAuthenticationRequired(z);
    }

    public static Notification.CallStyle setIsVideo(Notification.CallStyle callStyle, boolean z) {
        return callStyle.setIsVideo(z);
    }

    public static Notification.CallStyle setVerificationIcon(Notification.CallStyle callStyle, Icon icon) {
        return callStyle.setVerificationIcon(icon);
    }
}
