/*
 * Callback for activity results, given the result code and the returned intent.
 */
package com.galvimex.textmessages;

import android.content.Intent;

/**
 * Receives an activity result (result code and data) posted to it.
 */
public interface ResultDispatcher {
    /**
     * data may be null when the activity returned no intent.
     */
    void dispatchResult(int resultCode, Intent data);
}
