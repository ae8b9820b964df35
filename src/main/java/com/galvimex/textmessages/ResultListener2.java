/*
 * Callback that receives the single result of a pending action.
 */
package com.galvimex.textmessages;

/**
 * Receives the result of a pending action.
 */
public interface ResultListener2 {
    void onResult(Object result);
}
