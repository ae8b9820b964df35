/*
 * Looks up view-model classes by fully qualified name in a key-value table.
 */
package com.galvimex.textmessages;

import java.util.Map;

/**
 * The view-model classes that are built with injected dependencies, keyed by class name.
 */
public final class FlagMapHolder {
    public final Map keys;

    public FlagMapHolder(KeyValueTable keys) {
        this.keys = keys;
    }

    public boolean contains(Class viewModelClass) {
        // Only an entry equal to Boolean.TRUE counts; a missing key or any other value gives
        // false.
        return Boolean.TRUE.equals(keys.get(viewModelClass.getName()));
    }
}
