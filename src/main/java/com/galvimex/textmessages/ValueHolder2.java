/*
 * Wraps one value so two holders are equal when ObjectCompare.areEqual says their values are, and
 * hash as the value itself, with null giving 0. toString passes a ResultValue through unchanged
 * and otherwise gives e.g. "Value(5)" or "Value(null)". EMPTY is a shared EmptyValue, not a
 * holder.
 */
package com.galvimex.textmessages;

public final class ValueHolder2 {
    public static final EmptyValue EMPTY = new EmptyValue();
    public final Object value;

    public ValueHolder2(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ValueHolder2) && ObjectCompare.areEqual(this.value, ((ValueHolder2) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof ResultValue) {
            return obj.toString();
        }
        return "Value(" + obj + ')';
    }
}
