/*
 * Holds the font loader that resolveProvider builds, typed as Object, for code that loads emoji
 * metadata.
 */
package com.galvimex.textmessages;

/**
 * Emoji configuration backed by a downloadable font; provider is the FontProvider that loads it.
 */
public final class EmojiFontConfig {
    public final Object provider;

    public EmojiFontConfig(Object provider) {
        this.provider = provider;
    }
}
