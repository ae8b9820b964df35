/*
 * Abstract base whose subclasses turn bytes from a ByteReader into records. It also carries two
 * static helpers unrelated to records, one for index messages and one for fetching a
 * ViewModelStore.
 */
package com.galvimex.textmessages;

/**
 * Base of the record deserializers (deserialize reads one record from a ByteReader), which can
 * also be told of a state change through update, plus static helpers that start messages and
 * resolve a view model store.
 */
public abstract class StringBuilders {

    public abstract Object deserialize(ByteReader input);

    /**
     * Tells this object that the state it follows changed to state. Subclasses that depend on
     * that state override it; by default a change needs no work.
     */
    public void update(int state) {
    }

    /** A message builder holding prefix, index and suffix, e.g. "Index:" 3 ", Size:". */
    public static StringBuilder of(int index, String prefix, String suffix) {
        // The builder is returned unfinished so the caller can append more, such as the size.
        return new StringBuilder(prefix).append(index).append(suffix);
    }

    /** The ViewModelStore of owner, asked for when it is first needed. */
    public static Object create(ViewModelStoreProvider owner) {
        // Asks the owner on every call; nothing is cached here.
        return owner.getViewModelStore();
    }
}
