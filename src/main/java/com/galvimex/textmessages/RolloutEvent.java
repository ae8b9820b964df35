package com.galvimex.textmessages;

/**
 * A remote-config rollout the app takes part in, as reported to crash reports.
 */
public abstract class RolloutEvent {
}
