/*
 * Holds one marker object, created when the class loads; every caller shares that same instance.
 */
package com.galvimex.textmessages;

/**
 * sharedInstance is the value a key uses when it has no extra data.
 */
public final class KotlinIntrinsics {
    public static final Object sharedInstance = new Object();

    private KotlinIntrinsics() {
    }
}
