/*
 * Abstract codec supplier that also exposes a shared UTF-8 Charset constant.
 */
package com.galvimex.textmessages;

import java.nio.charset.Charset;

public abstract class TextCodec {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    public abstract Codec createCodec();
}
