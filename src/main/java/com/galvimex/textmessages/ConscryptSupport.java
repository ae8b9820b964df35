/*
 * The probe runs once, at class initialisation, and its answer is cached in supported.
 */
package com.galvimex.textmessages;

/**
 * Whether Conscrypt's classes can be loaded in this process.
 */
public final class ConscryptSupport {
    public static final boolean supported = load();

    private ConscryptSupport() {
    }

    private static boolean load() {
        try {
            // Passing false loads the class without running its static initialiser.
            // NoClassDefFoundError is caught as well, for a class that is present but whose
            // dependencies are missing.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptSupport.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return false;
        }
    }
}
