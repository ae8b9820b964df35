/*
 * Holds one shared ConfigFactory, created once at class initialization.
 */
package com.galvimex.textmessages;

public final class SettingsHolder implements Marker3 {
    public static final ConfigFactory settings = ConfigFactory.create();
}
