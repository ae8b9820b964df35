/*
 * Gets each app event's parameters as a Bundle to log.
 */
package com.galvimex.textmessages;

import android.os.Bundle;

/**
 * Receives app events to log, and is told when the event source closes.
 */
public interface EventReceiver {
    void logAppEvent(Bundle params);

    void onClose();
}
