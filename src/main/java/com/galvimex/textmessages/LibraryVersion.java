/*
 * Value type wrapping one integer version code. Ordering, equality and hashing all use that code,
 * while toString returns a fixed version string whatever the code is.
 */
package com.galvimex.textmessages;

public final class LibraryVersion implements Comparable {
    public static final LibraryVersion DEFAULT;
    public final int version;

    public LibraryVersion() {
        this.version = 131338;
    }

    static {
        /*2.1.10*/
        DEFAULT = new LibraryVersion();
    }

    @Override
    public final int compareTo(Object obj) {
        LibraryVersion toCompare = (LibraryVersion) obj;
        // The difference is negative, zero or positive as this code is lower, equal or higher; an
        // argument that is not a LibraryVersion throws ClassCastException.
        return version - toCompare.version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of other types compare unequal.
        LibraryVersion that = obj instanceof LibraryVersion ? (LibraryVersion) obj : null;
        if (that == null) {
            return false;
        }
        if (version != that.version) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return version;
    }

    @Override
    public final String toString() {
        return "2.1.10";
    }
}
