/*
 * Factory interface whose build receives the registry for the loaders the new loader delegates to.
 */
package com.galvimex.textmessages;

/**
 * Builds a DataLoader, using the registry for the loaders it delegates to.
 */
public interface LoaderFactory {
    DataLoader build(LoaderRegistry registry);
}
