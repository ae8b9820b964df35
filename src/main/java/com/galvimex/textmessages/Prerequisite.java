/*
 * Pairs a dependent work id with the id of its prerequisite.
 */
package com.galvimex.textmessages;

import kotlin.jvm.internal.Intrinsics;

public final class Prerequisite {
    public final String dependentWorkId;
    public final String prerequisiteId;

    public Prerequisite(String dependentWorkId, String prerequisiteId) {
        // Only prerequisiteId is null-checked; dependentWorkId is stored unchecked.
        Intrinsics.checkNotNullParameter(prerequisiteId, "prerequisiteId");
        this.dependentWorkId = dependentWorkId;
        this.prerequisiteId = prerequisiteId;
    }
}
