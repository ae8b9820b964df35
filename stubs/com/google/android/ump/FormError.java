/*
 * Stand-in for Google's User Messaging Platform (consent) SDK, which is not served here: only
 * the members this app calls. There is no consent server: consent is reported as not required,
 * so no form is ever shown.
 */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
