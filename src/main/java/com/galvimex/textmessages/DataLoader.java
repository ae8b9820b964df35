package com.galvimex.textmessages;

/**
 * Loads the data of one kind of model (a resource id, a uri) for the image loader.
 */
public interface DataLoader {
}
