/*
 * Two-way callback: onResult receives a ready ValueProvider2, and onError receives the exception
 * that prevented it.
 */
package com.galvimex.textmessages;

/**
 * Receives a value provider when it is ready, or the error that prevented it.
 */
public interface ResultListener3 {
    void onResult(ValueProvider2 value);

    void onError(Exception e);
}
