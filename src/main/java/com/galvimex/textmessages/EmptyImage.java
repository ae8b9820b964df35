/*
 * Single shared image built from null arguments, the unknown kind and an empty string; every
 * imageless record shares it.
 */
package com.galvimex.textmessages;

import com.microsoft.clarity.models.display.images.Image;

/**
 * The image of a record that holds no image data; there is one instance.
 */
public final class EmptyImage extends Image {
    public static final EmptyImage INSTANCE = new EmptyImage();

    private EmptyImage() {
        super(null, ImageKind.UNKNOWN, "", null);
    }
}
