/*
 * Hands a finished bitmap back for reuse.
 */
package com.galvimex.textmessages;

import android.graphics.Bitmap;

/**
 * Takes back bitmaps that are no longer needed so they can be reused.
 */
public interface BitmapRecycler {
    void release(Bitmap bitmap);
}
