/*
 * Static pass-throughs to the platform messaging-style notification API.
 */
package com.galvimex.textmessages;

import android.app.Notification;
import android.app.Person;
import android.os.Parcelable;

public abstract class MessagingStyleHelper {
    /**
     * Returns the same Person as a Parcelable, which works because Person implements Parcelable.
     */
    public static Parcelable toParcelable(Person person) {
        return person;
    }

    public static Notification.MessagingStyle.Message createMessage(CharSequence charSequence, long j, Person person) {
        return new Notification.MessagingStyle.Message(charSequence, j, person);
    }
}
