/*
 * Reads an ImageShader from a DataReader, with kind choosing the field layout. Kind 0 reads two
 * ints, a sampling, a list and an image. Every other kind reads two ints, a list and an image and
 * sets sampling to null. The image comes from a parser that FontRequestConfig builds from the
 * stored timestamp. Both ints are widened to unsigned 32-bit values.
 */
package com.galvimex.textmessages;

import com.microsoft.clarity.models.display.images.Image;
import com.microsoft.clarity.models.display.images.Sampling;
import com.microsoft.clarity.models.display.paints.shaders.ImageShader;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public class ImageShaderParser extends BaseShaderParser {
    public final int kind;
    public final long timestamp;
    public final FontRequestConfig parserFactory;
    public ImageShaderParser(final long n, final ParserContext parserContext, final FontRequestConfig parserFactory, int kind) {
        // The base class receives the context and a fixed 3.
        super(parserContext, 3);
        this.kind = kind;
        // Both branches store the same fields, so construction does not depend on kind.
        switch (kind) {
            default:
                Intrinsics.checkNotNullParameter(parserFactory, "parserFactory");
                this.timestamp = n;
                this.parserFactory = parserFactory;
                break;
            case 1:
                Intrinsics.checkNotNullParameter(parserFactory, "parserFactory");
                this.timestamp = n;
                this.parserFactory = parserFactory;
                break;
        }
    }

    @Override
    public boolean readsImage() {
        // Every kind reports that it reads an image.
        switch (kind) {
            default:
                return true;
            case 0:
                return true;
        }
    }

    @Override
    public boolean readsColors() {
        // No kind reads colors.
        switch (kind) {
            default:
                return false;
            case 0:
                return false;
        }
    }

    @Override
    public ImageShader parse(final DataReader reader) throws MalformedDataException {
        switch (kind) {
            default:
                // Java evaluates arguments left to right, so the stream is consumed as int, int,
                // list, image. The mask keeps the unsigned value, for example readInt of -1
                // becomes 4294967295.
                return new ImageShader(reader.readInt() & 0xFFFFFFFFL, reader.readInt() & 0xFFFFFFFFL, reader.readList(), false, (Image) AppUtils.resolveResult(FontRequestConfig.createImageParser(this.timestamp), reader), (Sampling)null);
            case 0:
                // Kind 0 reads the sampling between the two ints and the list, so its stream order
                // differs from the other kinds.
                final int firstValue = reader.readInt();
                final int secondValue = reader.readInt();
                final Sampling sampling = this.readSampling(reader);
                ArrayList values;
                if (this.includesList()) {
                    values = reader.readList();
                } else {
                    values = null;
                }
                // getDuration returns the same timestamp the other branches pass directly.
                return new ImageShader(firstValue & 0xFFFFFFFFL, secondValue & 0xFFFFFFFFL, values, false, (Image)AppUtils.resolveResult(FontRequestConfig.createImageParser(this.getDuration()), reader), sampling);
            case 1:
                return new ImageShader(reader.readInt() & 0xFFFFFFFFL, reader.readInt() & 0xFFFFFFFFL, reader.readList(), false, (Image)AppUtils.resolveResult(FontRequestConfig.createImageParser(this.timestamp), reader), (Sampling)null);
        }
    }

    public long getDuration() {
        // Every kind returns the stored timestamp.
        switch (kind) {
            default:
                return this.timestamp;
            case 0:
                return this.timestamp;
            case 1:
                return this.timestamp;
        }
    }

    public boolean includesList() {
        // Every kind reports true, so kind 0 always reads the list.
        switch (kind) {
            default:
                return true;
            case 0:
                return true;
            case 1:
                return true;
        }
    }
}
