/*
 * Acts as a Glide target that keeps the loaded Bitmap and posts message code 1, carrying itself,
 * to a Handler at a fixed uptime. Both dimensions are Integer.MIN_VALUE, which is
 * Target.SIZE_ORIGINAL, so Glide decodes at the source's own size. Lifecycle and
 * load-start/failure callbacks do nothing. Clearing the load drops the bitmap reference, and Glide
 * stores its request through setRequest and getRequest.
 */
package com.galvimex.textmessages;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

public final class ImageSizeTarget implements Target {
    public Bitmap bitmap;
    public final Handler handler;
    public final int requestCode;
    public final long delayMillis;

    public Request resource;
    public final int width = Integer.MIN_VALUE;
    public final int height = Integer.MIN_VALUE;

    public ImageSizeTarget(Handler handler, int requestCode, long delayMillis) {
        // Integer.MIN_VALUE equals Target.SIZE_ORIGINAL, which Glide accepts as valid, so this
        // check passes with the constant sizes.
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: "
                            + Integer.MIN_VALUE + " and height: "
                            + Integer.MIN_VALUE);
        }
        this.handler = handler;
        this.requestCode = requestCode;
        this.delayMillis = delayMillis;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        // The size is reported at once, so there is never a pending callback for removeCallback to
        // cancel.
        cb.onSizeReady(width, height);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {
        // The reference is dropped here so the holder never uses a bitmap that Glide has released.
        bitmap = null;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // This cast assumes the request was loaded as a Bitmap; any other resource type throws
        // ClassCastException.
        bitmap = (Bitmap) resource;
        // sendMessageAtTime takes an absolute uptime, so delayMillis must be a timestamp, not a
        // delay. Code 1 with this target is what HandlerMessageCallback type 0 passes to onFrameReady.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), delayMillis);
    }

    @Override
    public void setRequest(Request request) {
        // Glide keeps the request on the target so it can clear or reuse the load later.
        resource = request;
    }

    @Override
    public Request getRequest() {
        return resource;
    }
}
