/*
 * Two hooks that apply an untyped media source to a MediaMetadataRetriever or a MediaExtractor;
 * only the extractor hook may throw IOException.
 */
package com.galvimex.textmessages;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaSourceCallback {
    void readMetadata(MediaMetadataRetriever retriever, Object source);

    void extractTracks(MediaExtractor extractor, Object source) throws IOException;
}
