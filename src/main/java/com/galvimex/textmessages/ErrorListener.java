/*
 * Callback that receives a caught exception together with its error type.
 */
package com.galvimex.textmessages;

import com.microsoft.clarity.models.telemetry.ErrorType;

/**
 * Told about an error of the kind errorType.
 */
public interface ErrorListener {
    void onError(Exception exception, ErrorType errorType);
}
