/*
 * Immutable event carrying one flag, the new default, set at construction.
 */
package com.galvimex.textmessages;

/**
 * Published when the default for automatic data collection changes.
 */
public final class RegistryEvent {
    public final boolean enabled;

    public RegistryEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
