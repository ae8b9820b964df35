package com.galvimex.textmessages;

/**
 * Holds two ids, each final and set only once in the constructor.
 */
public final class Prerequisite {
    public final String dependentWorkId;
    public final String prerequisiteId;

    public Prerequisite(String dependentWorkId, String prerequisiteId) {
        KotlinIntrinsics.checkNotNullParameter(prerequisiteId, "prerequisiteId");
        this.dependentWorkId = dependentWorkId;
        this.prerequisiteId = prerequisiteId;
    }
}
