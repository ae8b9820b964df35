package com.galvimex.textmessages;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

// This interface defines an object that can read information from image headers.
public interface ImageHeaderReader {

    // Returns the ImageType for the image data in the InputStream.
    ImageType getTypeFromStream(InputStream is) throws IOException;

    /**
     * Buffer counterpart of getTypeFromStream.
     */
    ImageType getTypeFromBuffer(ByteBuffer buffer) throws IOException;

    // Returns the orientation extracted from the InputStream.
    int getOrientationFromStream(InputStream is, ArrayPool byteArrayPool) throws IOException;

    /**
     * Buffer counterpart of getOrientationFromStream, taking the same pool argument.
     */
    int getOrientationFromBuffer(ByteBuffer buffer, ArrayPool byteArrayPool) throws IOException;
}
