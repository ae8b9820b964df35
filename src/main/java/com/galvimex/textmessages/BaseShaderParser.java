/*
 * Base for the shader parsers, one per recorded shader type, which share a parser context; a
 * subclass reads the rest in parse, which may throw MalformedDataException.
 */
package com.galvimex.textmessages;

import com.microsoft.clarity.models.display.images.Sampling;

/**
 * Parses one kind (type) of recorded shader. readsImage and readsColors tell what the shader
 * carries; readSampling reads an image's filter and mipmap modes.
 */
public abstract class BaseShaderParser {
    public final ParserContext context;
    public final int type;

    public BaseShaderParser(ParserContext context, int type) {
        this.context = context;
        this.type = type;
    }

    public abstract boolean readsImage();

    public abstract boolean readsColors();

    public abstract Object parse(DataReader reader) throws MalformedDataException;

    public Sampling readSampling(DataReader reader) {
        // Each int is widened to an unsigned long, so a stored -1 becomes 4294967295. The two
        // reads run left to right, in the order the values were written.
        return new Sampling(reader.readInt() & 0xFFFFFFFFL, reader.readInt() & 0xFFFFFFFFL);
    }
}
