/*
 * Immutable record of one rollout assignment. It holds the rollout and variant ids, the parameter
 * key and value that the assignment sets, and the version of the template they came from.
 */
package com.galvimex.textmessages;

/**
 * A rollout assignment: the rollout and variant, the parameter it sets with its value, and the
 * template version it came from.
 */
public final class RolloutEventImpl extends RolloutEvent {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutEventImpl(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }
}
