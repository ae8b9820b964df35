/*
 * Lookup interface: given a model class and a data class, it returns the matching DataLoader.
 */
package com.galvimex.textmessages;

/**
 * Finds the loader registered for a model class and the data class it should produce.
 */
public interface LoaderRegistry {
    DataLoader buildLoader(Class modelClass, Class dataClass);
}
