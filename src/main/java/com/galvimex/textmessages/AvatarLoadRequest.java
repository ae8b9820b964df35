/*
 * Bundles what one avatar load needs: the context to load with, the image address, and the view
 * that shows the result.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.widget.ImageView;

/**
 * An avatar to load into an image view on the UI thread (DispatchTask kind 26); a null url shows
 * the default profile picture.
 */
public final class AvatarLoadRequest {
    public final Context context;
    public final String url;
    public final ImageView imageView;

    public AvatarLoadRequest(Context context, String url, ImageView imageView) {
        this.context = context;
        this.url = url;
        this.imageView = imageView;
    }
}
