package com.galvimex.textmessages;

/**
 * Entry point of the application component for broadcast receivers.
 */
public interface ReceiverLifecycleProvider {
}
