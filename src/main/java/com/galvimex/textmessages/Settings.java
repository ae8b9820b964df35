/*
 * One immutable field: the time in milliseconds after which these settings no longer hold.
 */
package com.galvimex.textmessages;

/**
 * Settings fetched for crash reporting; they hold until expiresAtMillis.
 */
public final class Settings {
    public final long expiresAtMillis;

    public Settings(long expiresAtMillis) {
        this.expiresAtMillis = expiresAtMillis;
    }
}
