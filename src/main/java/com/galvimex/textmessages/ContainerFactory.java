/*
 * Builds a component from the container that holds its dependencies.
 */
package com.galvimex.textmessages;

/**
 * Creates a component from the container that holds its dependencies.
 */
public interface ContainerFactory {
    Object create(TransportInput container);
}
