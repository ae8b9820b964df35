/*
 * Immutable value that FontLoader.fetch builds from the first font a provider returns.
 */
package com.galvimex.textmessages;

import android.net.Uri;

/**
 * A font file found by a font provider: the provider's result code (0 is OK) and the file's uri.
 */
public final class FontRequest {
    public final int resultCode;
    /**
     * Holds the font's content uri, not a plain file name.
     */
    public final Uri fileName;
    public final int weight;
    public final boolean italic;

    public FontRequest(int resultCode, Uri fileName, int weight, boolean italic) {
        this.resultCode = resultCode;
        this.fileName = fileName;
        this.weight = weight;
        this.italic = italic;
    }
}
