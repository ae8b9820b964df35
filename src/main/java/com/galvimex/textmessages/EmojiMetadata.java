/*
 * Pairs a typeface with the metadata list read from it. Both are fixed at construction; cacheFlags
 * is the only field that changes.
 */
package com.galvimex.textmessages;

import android.graphics.Typeface;

/**
 * An emoji font's typeface with the metadata read from it. cacheFlags caches per-glyph state:
 * the low two bits whether the font has the glyph, bit 4 that the emoji is excluded.
 */
public final class EmojiMetadata {
    public final Typeface typeface;
    public final Object metadataList;
    public int cacheFlags;

    public EmojiMetadata(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
