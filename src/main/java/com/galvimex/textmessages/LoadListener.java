/*
 * Callback pair reporting a load failure or a ready PersistedInstallationEntry, each returning a
 * boolean.
 */
package com.galvimex.textmessages;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface LoadListener {
    boolean onLoadFailed(Exception exc);

    boolean onResourceReady(PersistedInstallationEntry resource);
}
