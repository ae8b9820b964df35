/*
 * Callback contract: implementers receive AppState updates through onUpdateAppState.
 */
package com.galvimex.textmessages;

public interface AppStateListener {
    void onUpdateAppState(AppState appState);
}
