/*
 * Abstraction for any component that can supply a Settings object.
 */
package com.galvimex.textmessages;

public interface SettingsSource {
    Settings getSettings();
}
