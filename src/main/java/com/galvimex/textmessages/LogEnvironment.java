/*
 * Each constant carries its number in value, which here matches the ordinal, 0 to 3. When writing
 * the number, value is the field to read.
 */
package com.galvimex.textmessages;

/**
 * Which logging backend session events are meant for; value is its wire number.
 */
public enum LogEnvironment {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    public final int value;

    LogEnvironment(int value) {
        this.value = value;
    }
}
