/*
 * Named feature flags that add themselves to a shared static set when built; a flag counts as
 * enabled when EnabledFlags.enabled holds its key.
 */
package com.galvimex.textmessages;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag implements FlagProvider {

    public static final HashSet<FlagProvider> instances = new HashSet<>();

    public final String name;
    public final String key;

    public FeatureFlag(String name, String key) {
        this.name = name;
        this.key = key;
        // The flag joins the set before any subclass constructor body runs.
        instances.add(this);
    }

    public abstract boolean isAvailable();

    // A key suffixed with ":dev" only counts on eng and userdebug builds.
    public boolean isEnabled() {
        // Checks only the key; isAvailable is not consulted here.
        return EnabledFlags.enabled.contains(key)
                || (("eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE))
                && EnabledFlags.enabled.contains(key + ":dev"));
    }

}
