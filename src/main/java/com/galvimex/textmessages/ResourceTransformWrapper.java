package com.galvimex.textmessages;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to the first frame of an animated drawable, and hands back the
 * drawable itself rather than a bitmap.
 */
public final class ResourceTransformWrapper implements ImageTransformation {
    public final ImageTransformation wrapped;

    public ResourceTransformWrapper(ImageTransformation transformation) {
        ArgumentChecks.checkNotNull(transformation, "Argument must not be null");
        wrapped = transformation;
    }

    @Override
    public final ImageResource transform(Context context, ImageResource resource, int outWidth, int outHeight) {
        // Unwrap the drawable resource to get the underlying Bitmap
        AnimatedDrawable drawableResource = (AnimatedDrawable) resource.get();
        Bitmap bitmap = ((FrameLoader) drawableResource.state.frameLoader).firstFrame;

        // Create a wrapper and transform it
        ReusableBitmapPool pool = com.bumptech.glide.Glide.get(context).bitmapPool;
        // The frame is wrapped as a pooled bitmap resource so the wrapped transformation can work
        // on it and it can be given back to the pool.
        PooledBitmapResource bitmapResource = new PooledBitmapResource(bitmap, pool);
        ImageResource result = wrapped.transform(context, bitmapResource, outWidth, outHeight);
        // Only recycle when the transformation made a new resource; if it returned the same one,
        // recycling would free the bitmap still in use.
        if (!bitmapResource.equals(result)) {
            bitmapResource.recycle();
        }

        // Update the drawable resource with the new Bitmap
        Bitmap resultBitmap = (Bitmap) result.get();
        ((FrameLoader) drawableResource.state.frameLoader).setFrameTransformation(wrapped, resultBitmap);

        // The original resource is returned; the transformed frame now lives in the frame loader.
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Cache key, equality and hash all defer to the wrapped transformation, so wrappers of
        // equal transformations share cache entries.
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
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
