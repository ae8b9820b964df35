/*
 * Stand-in for the Microsoft Clarity SDK, which is not served here: only the members this app
 * calls. Nothing is recorded or sent outside the process.
 */
package com.microsoft.clarity.models.display.images;

import com.microsoft.clarity.models.display.common.IRect;

public class Image {
    private final IRect rect;
    private final Object type;
    private final String dataHash;
    private final byte[] data;

    public Image(IRect rect, Object type, String dataHash, byte[] data) {
        this.rect = rect;
        this.type = type;
        this.dataHash = dataHash;
        this.data = data;
    }
}
