/*
 * Holds one immutable reference: a start and end int pair plus an asset path and an absolute URL,
 * both checked non-null when constructed.
 */
package com.galvimex.textmessages;

import kotlin.jvm.internal.Intrinsics;

public final class AssetReference {
    public final String assetPath;
    public final String absoluteUrl;

    public final int end;

    public final int start;

    public AssetReference(int start, int end, String assetPath, String absoluteUrl) {
        Intrinsics.checkNotNullParameter(assetPath, "assetPath");
        Intrinsics.checkNotNullParameter(absoluteUrl, "absoluteUrl");
        this.start = start;
        this.end = end;
        this.assetPath = assetPath;
        this.absoluteUrl = absoluteUrl;
    }
}
