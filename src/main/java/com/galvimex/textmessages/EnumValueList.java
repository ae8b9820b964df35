/*
 * Exposes an array of enum constants as a read-only Kotlin list. Membership and position are
 * answered by each constant's ordinal rather than by scanning the array. The lookups assume the
 * array is indexed by ordinal, as an enum's values() array is.
 */
package com.galvimex.textmessages;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.Intrinsics;

public final class EnumValueList extends AbstractList implements EnumList, Serializable {
    public final Enum[] values;

    public EnumValueList(Enum[] values) {
        this.values = values;
    }

    @Override
    public final boolean contains(Object o) {
        // Null and non-enum arguments are never members.
        if (!(o instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) o;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum[] enumArr = this.values;
        Intrinsics.checkNotNullParameter(enumArr, "<this>");
        // An element with ordinal 2 is found only if values[2] is that same instance. An ordinal
        // past the end yields null, so the result is false.
        return (ordinal >= 0 && ordinal < enumArr.length ? enumArr[ordinal] : null) == element;
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.values;
        int length = enumArr.length;
        // Out-of-range indices throw before the array is read, and on an empty array every index
        // is out of range.
        if (i < 0 || i >= length) {
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + length);
        }
        return enumArr[i];
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) o;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum[] enumArr = this.values;
        Intrinsics.checkNotNullParameter(enumArr, "<this>");
        return (ordinal >= 0 && ordinal < enumArr.length ? enumArr[ordinal] : null) == element ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) o;
        Intrinsics.checkNotNullParameter(element, "element");
        // Each constant can match only at its ordinal slot, so its first and last index are the
        // same.
        return indexOf(element);
    }
}
