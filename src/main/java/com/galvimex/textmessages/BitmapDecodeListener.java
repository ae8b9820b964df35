/*
 * Receives the progress of one decode; the BitmapRecycler passed with the result is where the
 * bitmap goes back once it is no longer needed.
 */
package com.galvimex.textmessages;

import android.graphics.Bitmap;

/**
 * Callbacks of one bitmap decode: resetCount once the image bounds are read, onDecodeComplete with
 * the decoded bitmap (null when decoding failed).
 */
public interface BitmapDecodeListener {
    void resetCount();

    void onDecodeComplete(Bitmap bitmap, BitmapRecycler bitmapRecycler);
}
