/*
 * Enumerates three debug feature constants, ordered as declared.
 */
package com.galvimex.textmessages;

public enum DebugFeature {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
