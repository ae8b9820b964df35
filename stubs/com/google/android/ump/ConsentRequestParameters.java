/*
 * Stand-in for Google's User Messaging Platform (consent) SDK, which is not served here: only
 * the members this app calls. There is no consent server: consent is reported as not required,
 * so no form is ever shown.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
