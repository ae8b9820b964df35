/*
 * Messages sent to handler are processed on the main looper, so the clear of a replaced frame
 * always runs on the main thread.
 */
package com.galvimex.textmessages;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.RequestManager;

/**
 * Loads the frames of an animated image one after another: each frame arrives as an
 * ImageSizeTarget through handler (HandlerMessageCallback type 0), and the frame it replaces is
 * cleared from requestManager.
 */
public final class FrameLoader {
    public final RequestManager requestManager;
    public final Handler handler;
    public ImageSizeTarget current;

    public FrameLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
        this.handler = new Handler(Looper.getMainLooper(), new HandlerMessageCallback(this, 0));
    }

    /**
     * Makes a frame that holds a bitmap the current one and asks for the previous frame to be
     * cleared.
     */
    public void onFrameReady(ImageSizeTarget frame) {
        // A frame without a bitmap is dropped, and the current frame stays in place.
        if (frame.bitmap == null) {
            return;
        }
        ImageSizeTarget previous = current;
        current = frame;
        if (previous != null) {
            // Posting the clear instead of calling it here defers it to a later turn of the main
            // loop.
            handler.obtainMessage(2, previous).sendToTarget();
        }
    }
}
