/*
 * Stand-in for the Microsoft Clarity SDK, which is not served here: only the members this app
 * calls. Nothing is recorded or sent outside the process.
 */
package com.microsoft.clarity.models.display.images;

public final class Sampling {
    private final long filterMode;
    private final long mipmapMode;

    public Sampling(long filterMode, long mipmapMode) {
        this.filterMode = filterMode;
        this.mipmapMode = mipmapMode;
    }
}
