/*
 * Applies a bitmap Transformation to an animated GIF held as a Glide resource. transform takes the
 * GifDrawable, wraps its first frame in a pooled BitmapResource, runs the wrapped transformation
 * on it, then gives the transformation and the resulting bitmap back to the drawable. It returns
 * the original resource. The cache key, equals and hashCode all come from the wrapped
 * transformation, so wrappers around equal transformations count as the same.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

public final class ResourceTransformWrapper implements Transformation {
    public final Transformation wrapped;

    public ResourceTransformWrapper(Transformation transformation) {
        ArgumentChecks.checkNotNull(transformation, "Argument must not be null");
        wrapped = transformation;
    }

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        // Unwrap the drawable resource to get the underlying Bitmap
        GifDrawable drawableResource = (GifDrawable) resource.get();
        // Only the first frame is transformed here; the other frames get the transformation
        // through setFrameTransformation.
        Bitmap bitmap = drawableResource.getFirstFrame();

        // Create a wrapper and transform it
        BitmapPool pool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        BitmapResource bitmapResource = new BitmapResource(bitmap, pool);
        Resource result = wrapped.transform(context, bitmapResource, outWidth, outHeight);
        // The temporary wrapper is recycled only when the transformation returned a different
        // resource. Recycling the returned one would release the bitmap that is about to be used.
        if (!bitmapResource.equals(result)) {
            bitmapResource.recycle();
        }

        // Update the drawable resource with the new Bitmap
        Bitmap resultBitmap = (Bitmap) result.get();
        drawableResource.setFrameTransformation(wrapped, resultBitmap);

        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Cache entries depend only on the wrapped transformation, so this wrapper adds nothing to
        // the key.
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality follows the wrapped transformation, which keeps it consistent with hashCode.
        if (obj instanceof ResourceTransformWrapper) {
            ResourceTransformWrapper other = (ResourceTransformWrapper) obj;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return wrapped.hashCode();
    }
}
