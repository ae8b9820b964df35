/*
 * Stand-in for the Microsoft Clarity SDK, which is not served here: only the members this app
 * calls. Nothing is recorded or sent outside the process.
 */
package com.microsoft.clarity.models.display.paints.shaders;

import com.microsoft.clarity.models.display.images.Image;
import com.microsoft.clarity.models.display.images.Sampling;

import java.util.List;

public final class ImageShader {
    private final long tileModeX;
    private final long tileModeY;
    private final List<?> localMatrix;
    private final boolean isRaw;
    private final Image image;
    private final Sampling sampling;

    public ImageShader(long tileModeX, long tileModeY, List<?> localMatrix, boolean isRaw, Image image, Sampling sampling) {
        this.tileModeX = tileModeX;
        this.tileModeY = tileModeY;
        this.localMatrix = localMatrix;
        this.isRaw = isRaw;
        this.image = image;
        this.sampling = sampling;
    }
}
