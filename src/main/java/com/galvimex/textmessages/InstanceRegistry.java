/*
 * Each new instance adds itself to one static set shared by every instance, which keeps each one
 * reachable.
 */
package com.galvimex.textmessages;

import java.util.HashSet;

public final class InstanceRegistry {
    public static final HashSet instances = new HashSet<>();

    public InstanceRegistry() {
        instances.add(this);
    }
}
