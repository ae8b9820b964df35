/*
 * Cloneable holder for one font request configuration whose equality and hash depend only on that
 * payload.
 */
package com.galvimex.textmessages;

public final class ValueWrapper implements Cloneable {

    public FontRequestConfig payload;

    @Override
    public final ValueWrapper clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same payload instance.
            return (ValueWrapper) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this wrapped exception is not expected from
            // Object.clone.
            throw new RuntimeException(e);
        }
    }

    public final boolean matchesPayload(Object obj) {
        if (obj instanceof ValueWrapper) {
            ValueWrapper other = (ValueWrapper) obj;
            return ObjectChecks.areEqual(this.payload, other.payload);
        }
        return false;
    }

    public final int payloadHashCode() {
        FontRequestConfig fontRequestConfig = this.payload;
        // A null payload hashes to 0.
        return (fontRequestConfig != null ? fontRequestConfig.hashCode() : 0) + 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ValueWrapper) {
            return matchesPayload(obj);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same payload as equals, so equal wrappers hash alike.
        return payloadHashCode();
    }
}
