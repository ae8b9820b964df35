/*
 * Singleton slot for the shared preferences object, left null until a caller stores one.
 */
package com.galvimex.textmessages;

/**
 * Process-wide holder of the default SharedPreferences, loaded on first use by its callers.
 */
public final class PreferenceHolder {
    public static final PreferenceHolder INSTANCE = new PreferenceHolder();

    /**
     * The field is typed as Object, so callers cast it when they read it.
     */
    public Object preferences;

    private PreferenceHolder() {
    }
}
