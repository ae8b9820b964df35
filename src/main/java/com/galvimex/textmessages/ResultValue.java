/*
 * Value meaning "closed, no value", with an optional cause. Equality and hashing depend only on
 * the cause.
 */
package com.galvimex.textmessages;

/**
 * A result that holds no value because its source was closed, with the cause (null when closed
 * normally).
 */
public final class ResultValue extends EmptyValue {
    public final Throwable cause;

    public ResultValue(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another ResultValue with an equal cause, so two normally closed values
        // (both null) are equal.
        return (obj instanceof ResultValue) && ObjectCompare.areEqual(this.cause, ((ResultValue) obj).cause);
    }

    @Override
    public int hashCode() {
        // A null cause hashes to 0, which matches equals treating two null causes as equal.
        return this.cause == null ? 0 : this.cause.hashCode();
    }

    @Override
    public String toString() {
        // A normal close prints as "Closed(null)".
        return "Closed(" + this.cause + ')';
    }
}
