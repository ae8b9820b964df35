/*
 * Adapts a single onResult method to ActivityResultCallback, so one implementation can receive
 * both activity results and direct results.
 */
package com.galvimex.textmessages;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives a result; as an activity-result callback it is handed the launched activity's result.
 */
public interface ResultCallback extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        // Activity results are forwarded unchanged, so implementations cannot tell the two sources
        // apart.
        onResult(result);
    }
}
