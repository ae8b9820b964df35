/*
 * Holds one immutable empty set, typed raw, that callers share instead of building new empty sets.
 */
package com.galvimex.textmessages;

import java.util.Collections;
import java.util.Set;

/**
 * The shared empty change set.
 */
public final class EmptySetHolder {
    public static final Set EMPTY = Collections.emptySet();

    private EmptySetHolder() {
    }
}
