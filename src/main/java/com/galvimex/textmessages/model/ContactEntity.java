/*
 * A mutable pair of a phone number and a name, with getters and setters. The constructor and
 * setters store values as given, with no check for null or format.
 */
package com.galvimex.textmessages.model;

/**
 * A contact name remembered for a phone number, one row of the contacts table.
 */
public class ContactEntity {
    private String phoneNumber;
    private String name;

    public ContactEntity(String phoneNumber, String name) {
        this.phoneNumber = phoneNumber;
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
