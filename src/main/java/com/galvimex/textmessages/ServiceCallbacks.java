package com.galvimex.textmessages;

/**
 * Entry point of the activity component for the factory of injected view models.
 */
public interface ServiceCallbacks {
}
