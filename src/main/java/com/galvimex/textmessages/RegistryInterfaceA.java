package com.galvimex.textmessages;

/**
 * Type of the registry whose loading runs its protobuf start-up step.
 */
public interface RegistryInterfaceA {
}
