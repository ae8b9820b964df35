/*
 * Plain mutable value holder for one reminder row. Equality, hashing and text form all cover every
 * field, so two rows compare equal only when id, title, day label, hour and minute all match.
 */
package com.galvimex.textmessages;

import java.util.Objects;

/**
 * A reminder row of the "reminders" table: its title, the day label ("Today" or e.g.
 * "Mon, Jan 05"), hour and minute as strings, and its id (0 until saved).
 */
public final class ChatSettings {
    public long id;
    public String title;
    public String date;
    public String hour;
    public String minute;

    public ChatSettings(String title, String date, String hour, String minute, long id) {
        this.title = title;
        this.date = date;
        this.hour = hour;
        this.minute = minute;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatSettings)) {
            return false;
        }
        ChatSettings other = (ChatSettings) obj;
        // Objects.equals treats two null strings as equal, so a row with missing fields still
        // equals a copy of itself.
        return this.id == other.id
                && Objects.equals(this.title, other.title)
                && Objects.equals(this.date, other.date)
                && Objects.equals(this.hour, other.hour)
                && Objects.equals(this.minute, other.minute);
    }

    @Override
    public final int hashCode() {
        // This uses the same five fields as equals, so equal rows hash alike. Changing a public
        // field after the row is put in a hash set moves it to another bucket.
        return Objects.hash(this.id, this.title, this.date, this.hour, this.minute);
    }

    @Override
    public final String toString() {
        return "ChatSettings(id=" + this.id + ", title=" + this.title + ", date=" + this.date
                + ", hour=" + this.hour + ", minute=" + this.minute + ")";
    }
}
