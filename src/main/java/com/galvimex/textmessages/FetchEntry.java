/*
 * Bundles a Glide cache key with the DataFetcher that loads its data, and an items list that this
 * constructor always sets empty. Each argument passes DisplayUtils.checkNotNull before it is
 * stored.
 */
package com.galvimex.textmessages;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

public final class FetchEntry {
    public final Key key;
    public final List items;
    public final DataFetcher fetcher;

    public FetchEntry(Key key, DataFetcher fetcher) {
        List list = Collections.emptyList();
        DisplayUtils.checkNotNull(key, "Argument must not be null");
        this.key = key;
        DisplayUtils.checkNotNull(list, "Argument must not be null");
        this.items = list;
        DisplayUtils.checkNotNull(fetcher, "Argument must not be null");
        this.fetcher = fetcher;
    }
}
