/*
 * The checks run in order, so Conscrypt's own classes are touched only after ConscryptSupport
 * confirms they can load.
 */
package com.galvimex.textmessages;

import org.conscrypt.Conscrypt;

/**
 * Whether a usable Conscrypt is installed: loadable, available, and version 2.1.0 or later.
 */
public final class ConscryptVersionCheck {
    private ConscryptVersionCheck() {
    }

    public static boolean isAvailable() {
        if (!ConscryptSupport.supported || !Conscrypt.isAvailable()) {
            return false;
        }
        Conscrypt.Version version = Conscrypt.version();
        // Any major version above 2 passes whatever its minor. Major 2 needs minor 1 or more, so
        // 2.0.x fails and 2.1.0 passes; anything below 2 fails.
        if (version.major() != 2) {
            return version.major() > 2;
        }
        return version.minor() >= 1;
    }
}
