/*
 * Declaration order fixes the ordinals: UNKNOWN is 0, PNG 1, JPEG 2, WEBP 3.
 */
package com.galvimex.textmessages;

/**
 * The encoding of a recorded image.
 */
public enum ImageKind {
    UNKNOWN, PNG, JPEG, WEBP
}
