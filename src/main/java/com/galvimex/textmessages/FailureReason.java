/*
 * Each reason carries an explicit code stored in the dropped-events table, so codes must stay the
 * same when constants move.
 */
package com.galvimex.textmessages;

/**
 * Why events were dropped before they could be sent; code is the number stored with the count.
 */
public enum FailureReason {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    public final int code;

    FailureReason(int code) {
        this.code = code;
    }
}
