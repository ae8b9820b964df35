/*
 * Makes ValueProvider.get delegate to create, so each get returns whatever a fresh create call
 * builds.
 */
package com.galvimex.textmessages;

/**
 * A provider that builds a new instance on every request.
 */
public interface InstanceProvider extends ValueProvider {
    Object create();

    @Override
    default Object get() {
        return create();
    }
}
