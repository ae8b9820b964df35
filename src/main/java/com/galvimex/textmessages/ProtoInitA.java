/*
 * Holds a flag that init turns on; nothing here turns it off again.
 */
package com.galvimex.textmessages;

/**
 * Start-up step that RegistryB runs once, when it is first loaded; it records that the registry is in
 * place.
 */
public final class ProtoInitA {
    /**
     * Volatile, so other threads see the write at once.
     */
    public static volatile boolean initialized;

    private ProtoInitA() {
    }

    public static void init() {
        initialized = true;
    }
}
