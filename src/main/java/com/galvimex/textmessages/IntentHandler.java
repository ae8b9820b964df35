/*
 * Single-method callback that receives each intent to process.
 */
package com.galvimex.textmessages;

import android.content.Intent;

/**
 * A service body that handles one delivered intent at a time, off the main thread.
 */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
