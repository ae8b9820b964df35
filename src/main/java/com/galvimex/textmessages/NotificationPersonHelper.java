package com.galvimex.textmessages;

import android.app.Notification;
import android.app.Person;
import android.os.Parcelable;

public abstract class NotificationPersonHelper {
    public static Notification.Builder addPerson(Notification.Builder builder, Person person) {
        return builder.addPerson(person);
    }

    /**
     * Person implements Parcelable, so the same instance comes back with a wider type.
     */
    public static Parcelable toParcelable(Person person) {
        return person;
    }
}
