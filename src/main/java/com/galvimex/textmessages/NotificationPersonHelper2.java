/*
 * Static pass-throughs that add a Person to a notification and set an action's semantic action,
 * each returning the builder for chaining.
 */
package com.galvimex.textmessages;

import android.app.Notification;
import android.app.Person;

public abstract class NotificationPersonHelper2 {
    public static Notification.Builder addPerson(Notification.Builder builder, Person person) {
        return builder.addPerson(person);
    }

    public static Notification.Action.Builder setSemanticAction(Notification.Action.Builder builder, int i) {
        return builder.setSemanticAction(i);
    }
}
