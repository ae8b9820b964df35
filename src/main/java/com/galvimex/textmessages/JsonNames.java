/*
 * Immutable list of expected member names, looked up by exact, case-sensitive string match.
 */
package com.galvimex.textmessages;

/**
 * The object member names a parser looks for; selectName gives a name's position here.
 */
public final class JsonNames {
    public final String[] names;

    private JsonNames(String[] names) {
        this.names = names;
    }

    public static JsonNames of(String... names) {
        // The array is cloned, so later writes to the caller's array cannot change the names.
        return new JsonNames(names.clone());
    }

    /** The position of name, or -1. */
    public int indexOf(String name) {
        // Linear scan; with duplicate names the first position wins, and a null name finds
        // nothing.
        for (int i = 0; i < this.names.length; i++) {
            if (this.names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
