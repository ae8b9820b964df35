/*
 * Pairs a reflected observer method with the number of arguments it takes, and makes the method
 * accessible at construction so non-public methods can be invoked.
 */
package com.galvimex.textmessages;

import java.lang.reflect.Method;

public final class ObserverMethod {
    public final Method method;
    public final int paramCount;

    public ObserverMethod(Method method, int i) {
        this.paramCount = i;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserverMethod)) {
            return false;
        }
        ObserverMethod observerMethod = (ObserverMethod) obj;
        // Equality compares only the name and the argument count, so same-named methods from
        // different classes match; for example, onStart with one argument hashes to the name's
        // hash plus 31.
        return this.paramCount == observerMethod.paramCount && this.method.getName().equals(observerMethod.method.getName());
    }

    @Override
    public final int hashCode() {
        return this.method.getName().hashCode() + (this.paramCount * 31);
    }
}
