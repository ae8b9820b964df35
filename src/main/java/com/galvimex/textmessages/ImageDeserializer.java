/*
 * Reads one Image from a BufferReader in one of two layouts chosen by mode. Mode 0 reads flag bits
 * and a data length, then optional bounds and optional raw bytes. Any other mode reads bounds
 * first and then the data, with no raw bytes. In both layouts, ValuePair supplies the ImageKind
 * and String for the Image, and a zero data length yields EmptyImage.INSTANCE.
 */
package com.galvimex.textmessages;

import com.microsoft.clarity.models.display.common.IRect;
import com.microsoft.clarity.models.display.images.Image;

import java.util.Arrays;

public final class ImageDeserializer extends StringBuilders {
    /**
     * Fixed at construction: 0 selects the flagged layout, and every other value selects the
     * bounds-then-data layout.
     */
    public final int mode;

    public ImageDeserializer(int mode) {
        this.mode = mode;
    }

    @Override
    public final Image deserialize(ByteReader byteReader) {
        // The cast requires a BufferReader; any other ByteReader throws ClassCastException.
        BufferReader input = (BufferReader) byteReader;
        switch (mode) {
            case 0:
                {
                    // flag 0x100: bounds follow, flag 0x200: raw bytes follow
                    int flags = input.readInt();
                    int dataLength = input.readUnsignedInt();
                    // An unsigned compare against zero is positive for every nonzero length, so
                    // the pair is skipped only when the length is exactly 0.
                    int compareUnsigned = Integer.compareUnsigned(dataLength, 0);
                    byte[] bytes = null;
                    ValuePair pair;
                    if (compareUnsigned > 0) {
                        int padded = Alignment.padded(dataLength);
                        pair = input.readPair(dataLength);
                        // readPair consumes dataLength bytes; this skip then moves past the
                        // remaining padded - dataLength bytes so the next field starts after the
                        // padding.
                        input.skip(padded - dataLength);
                    } else {
                        pair = null;
                    }
                    // The 0x100 bounds come after the data in this layout; without that flag, rect
                    // stays null.
                    IRect rect = (flags & 0x100) != 0 ? input.readRect() : null;
                    if ((flags & 0x200) != 0) {
                        int bytesLength = input.readUnsignedInt();
                        if (Integer.compareUnsigned(bytesLength, 0) > 0) {
                            int paddedBytes = Alignment.padded(bytesLength);
                            // Reached only for lengths of 2^31 or more, such as 0x80000000, which
                            // are positive as unsigned values but negative as an int; these throw
                            // instead of copying.
                            if (bytesLength <= 0) {
                                throw new IllegalArgumentException("Cannot read 0 length segment of the byte buffer!");
                            }
                            int start = input.position;
                            // Copies bytesLength bytes starting at the current position; for
                            // example, position 40 with length 5 copies indices 40 to 44, and the
                            // position then advances by 5.
                            bytes = Arrays.copyOfRange((byte[]) input.buffer, start, start + bytesLength);
                            input.position += bytesLength;
                            input.skip(paddedBytes - bytesLength);
                        }
                    }
                    // Raw bytes read without a pair are consumed but dropped, because a zero data
                    // length returns EmptyImage.INSTANCE.
                    return pair != null ? new Image(rect, (ImageKind) pair.first, (String) pair.second, bytes) : EmptyImage.INSTANCE;
                }
            default:
                {
                    // In this layout the bounds are always read first, even when the data length
                    // is 0.
                    IRect rect = input.readRect();
                    int dataLength = input.readUnsignedInt();
                    Image image;
                    if (dataLength == 0) {
                        image = EmptyImage.INSTANCE;
                    } else {
                        int padded = Alignment.padded(dataLength);
                        ValuePair pair = input.readPair(dataLength);
                        input.skip(padded - dataLength);
                        image = new Image(rect, (ImageKind) pair.first, (String) pair.second, null);
                    }
                    return image;
                }
        }
    }
}
