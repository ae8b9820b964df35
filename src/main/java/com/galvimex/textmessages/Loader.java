/*
 * Reports whether a model is handled and builds its FetchEntry from the two int values and
 * Options.
 */
package com.galvimex.textmessages;

import com.bumptech.glide.load.Options;

public interface Loader {
    FetchEntry buildLoadData(Object obj, int i, int i2, Options options);
    boolean handles(Object obj);
}
