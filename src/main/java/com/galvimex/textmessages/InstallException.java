/*
 * Wraps a Play error code in an ApiException whose Status carries that code, so getErrorCode reads
 * it back as the status code.
 */
package com.galvimex.textmessages;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * A failed Play install or review request, carrying Play's error code.
 */
public class InstallException extends ApiException {
    public InstallException(int errorCode) {
        // Code 7, for example, gives the message Install Error(7).
        super(new Status(errorCode, "Install Error(" + errorCode + ")"));
    }

    public int getErrorCode() {
        return getStatusCode();
    }
}
