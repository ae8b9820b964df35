/*
 * An immutable pair of the name and number shown for one SIM.
 */
package com.galvimex.textmessages;

/**
 * One active SIM as the SIM picker shows it: the carrier or display name and the number.
 */
public final class SimInfo {
    public final String name;
    public final String number;

    public SimInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
