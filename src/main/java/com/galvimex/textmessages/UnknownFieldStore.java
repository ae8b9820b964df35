/*
 * Stores unknown protobuf-lite fields as tag and value entries in the first count slots of two
 * parallel arrays, which may be longer than count. newInstance and mutableCopyOf produce mutable
 * sets, and makeImmutable only clears the flag. equals and hashCode look only at the first count
 * entries, so spare array capacity never affects them. DEFAULT has zero-length arrays and
 * isMutable false.
 */
package com.galvimex.textmessages;

import java.util.Arrays;

/**
 * The fields of a lite message that its type does not declare, kept as parallel arrays of wire
 * tags and values. DEFAULT is the shared empty, immutable set.
 */
public final class UnknownFieldStore {
    public static final UnknownFieldStore DEFAULT = new UnknownFieldStore(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] objects;
    /**
     * Starts at -1, a value no real size can take, marking the size as not yet computed.
     */
    public int memoizedSerializedSize = -1;
    public boolean isMutable;

    public UnknownFieldStore(int count, int[] tags, Object[] objects, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.isMutable = isMutable;
    }

    public static UnknownFieldStore newInstance() {
        // Starts with room for 8 entries and a count of 0.
        return new UnknownFieldStore(0, new int[8], new Object[8], true);
    }

    /**
     * A new mutable set holding the fields of first followed by those of second.
     */
    public static UnknownFieldStore mutableCopyOf(UnknownFieldStore first, UnknownFieldStore second) {
        int count = first.count + second.count;
        // Arrays.copyOf truncates or pads first's arrays to the combined count, then arraycopy
        // writes second's entries from index first.count; with 2 and 3 entries, slots 0-1 come
        // from first and slots 2-4 from second.
        int[] tags = Arrays.copyOf(first.tags, count);
        System.arraycopy(second.tags, 0, tags, first.count, second.count);
        Object[] objects = Arrays.copyOf(first.objects, count);
        System.arraycopy(second.objects, 0, objects, first.count, second.count);
        return new UnknownFieldStore(count, tags, objects, true);
    }

    public void makeImmutable() {
        isMutable = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownFieldStore)) {
            return false;
        }
        UnknownFieldStore other = (UnknownFieldStore) obj;
        if (count != other.count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            // Values are compared with equals, entry by entry in order, so the same fields in
            // another order make the sets unequal.
            if (tags[i] != other.tags[i] || !objects[i].equals(other.objects[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds count, the tags and the value hashes separately; an empty set gives (527 * 31 +
        // 17) * 31 + 17 = 506991.
        int hash = 527 + count;
        int tagHash = 17;
        int objectHash = 17;
        for (int i = 0; i < count; i++) {
            tagHash = tagHash * 31 + tags[i];
            objectHash = objectHash * 31 + objects[i].hashCode();
        }
        return (hash * 31 + tagHash) * 31 + objectHash;
    }
}
